package com.core.sxtx.zsw.common.utils;

import android.os.Environment;

import com.core.sxtx.zsw.MyApplication;
import com.core.sxtx.zsw.common.widget.bookpage.Charset;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {
    public static final String SUFFIX_TXT = ".txt";
    public static final String SUFFIX_EPUB = ".epub";
    public static final String SUFFIX_PDF = ".pdf";
    public static final String SUFFIX_WY = ".wy";

    /**
     * 获取文本文件编码
     *
     * @param path 路径
     * @return 编码
     */
    public static Charset getCharset(String path) {
        // GBK is the default. An empty file, a read error, or bytes that never look like UTF-8 all
        // return GBK.
        Charset charset = Charset.GBK;
        byte[] first3Bytes = new byte[3];
        BufferedInputStream bis = null;
        try {
            boolean checked = false;
            bis = new BufferedInputStream(new FileInputStream(path));
            bis.mark(3);
            int read = bis.read(first3Bytes, 0, 3);
            if (read == -1)
                return charset;
            // EF BB BF is the UTF-8 byte order mark.
            if (first3Bytes[0] == (byte) 0xEF && first3Bytes[1] == (byte) 0xBB
                    && first3Bytes[2] == (byte) 0xBF) {
                charset = Charset.UTF8;
                checked = true;
            }
            bis.reset();
            if (!checked) {
                // Scanning starts again from the first byte of the file. ASCII bytes are skipped. A
                // lone continuation byte (80 to BF) or any byte at or above F0 ends the scan as
                // GBK. A two-byte lead (C0 to DF) with a valid continuation keeps the scan going.
                // A three-byte lead (E0 to EF) with two continuations decides UTF-8 at once, for
                // example E4 B8 AD. A file of pure ASCII with no BOM therefore stays GBK.
                while ((read = bis.read()) != -1) {
                    if (read >= 0xF0)
                        break;
                    if (0x80 <= read && read <= 0xBF) // 单独出现BF以下的，也算是GBK
                        break;
                    if (0xC0 <= read && read <= 0xDF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF)
                            continue;
                        else
                            break;
                    } else if (0xE0 <= read && read <= 0xEF) {
                        read = bis.read();
                        if (0x80 <= read && read <= 0xBF) {
                            read = bis.read();
                            if (0x80 <= read && read <= 0xBF) {
                                charset = Charset.UTF8;
                                break;
                            } else
                                break;
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamCloseUtils.close(bis);
        }
        return charset;
    }

    /**
     * 获取缓存的路径
     *
     * @return 获取缓存的路径
     */
    public static String getCachePath() {
        // Uses the external cache directory when external storage is mounted, otherwise the
        // internal cache directory.
        if (isSdCardExist())
            return MyApplication.getAppContext().getExternalCacheDir().getAbsolutePath();
        else
            return MyApplication.getAppContext().getCacheDir().getAbsolutePath();
    }

    /**
     * 判断SD卡是否已经挂载
     *
     * @return SD卡挂载状态，true:存在，可读写，false:不存在，或不可读写
     */
    public static boolean isSdCardExist() {
        // 获取外部存储设备（SD卡）的状态
        String sdCardState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(sdCardState))
            return true;
        else
            return false;
    }

    /**
     * 获取文件以及父文件（文件夹）（如果不存在则自动创建）
     *
     * @param fileName 文件名
     * @return 文件对象
     */
    public synchronized static File getFile(String fileName) {
        File file = new File(fileName);
        try {
            if (!file.exists()) {
                // Parent folders are created first, because createNewFile cannot create missing
                // directories. An IOException is only logged, so the returned File may not exist.
                getFolder(file.getParent());
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 获取文件夹（如果不存在则自动创建）
     *
     * @param dirName 文件夹名
     * @return 文件夹对象
     */
    public static File getFolder(String dirName) {
        File f = new File(dirName);
        if (!f.exists()) {
            f.mkdirs();
        }
        return f;
    }

    /**
     * 获取目录文件大小
     * 当所选文件为文件夹时需要此方法递归获取大小
     *
     * @param dir 目录
     * @return 文件大小
     */
    public static long getDirSize(File dir) {
        // A missing path counts as zero and a plain file counts as its length.
        if (!dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be listed. That case counts as zero.
        if (files == null) {
            return dirSize;
        }
        for (File file : files) {
            dirSize += getDirSize(file); // 递归调用继续统计
        }
        return dirSize;
    }

    /**
     * 读取文本文件内容，跳过空行，每行加缩进
     *
     * @param file 文件
     * @return 文件内容
     */
    public static String getFileContent(File file) {
        StringBuilder builder = new StringBuilder();
        String line = null;
        FileReader fileReader = null;
        try {
            // FileReader decodes with the platform default charset, not the one getCharset
            // detects.
            fileReader = new FileReader(file);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            while ((line = bufferedReader.readLine()) != null) {
                // Blank lines are dropped. Each kept line gets four leading spaces and a newline,
                // so "ab" becomes "    ab\n". On a read error, whatever was read so far is
                // returned.
                if (!line.equals("")) {
                    line = "    " + line + "\n";
                    builder.append(line);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            StreamCloseUtils.close(fileReader);
        }
        return builder.toString();
    }
}
