/*
 * Reads a UTF-8 text file into a list of lines and writes a string over a file in UTF-8. Both
 * methods open a stream inside try, release it through close in finally, and report failure by
 * their return value (null or false) after printing the stack trace instead of throwing.
 */
package com.core.sxtx.common.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件读写 (UTF-8)
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Reads the file line by line; null when the file is missing or unreadable.
     */
    public static List<String> readFile2List(String filePath) {
        // A null path, a missing file or a folder all give null, while an existing empty file
        // gives an empty list.
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
            List<String> list = new ArrayList<>();
            String line;
            // readLine strips the line terminators, so the entries hold no line breaks.
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(reader);
        }
    }

    /**
     * Replaces the file's content with the string, creating the parent folders.
     */
    public static boolean writeFileFromString(String filePath, String content) {
        if (filePath == null || content == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // Folders are created only when absent; a failed mkdirs ends the call with false before
        // any stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        Writer writer = null;
        try {
            // append is false, so the old content is truncated and an empty string leaves an empty
            // file.
            writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            close(writer);
        }
    }

    /**
     * Swallows the close error so cleanup in finally cannot replace the method's return value or
     * its exception.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
