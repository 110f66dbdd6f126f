/*
 * Writes a chapter's text to its cache file through one lazily created instance. saveChapterInfo
 * gets the path from BookManager.getChapterFile, makes sure the folder exists, and writes UTF-8
 * text to a sibling .tmp file before renaming it to the final name.
 */
package com.core.sxtx.zsw.common.widget.bookpage.utils;

import com.core.sxtx.zsw.common.utils.FileUtils;
import com.core.sxtx.zsw.common.utils.StreamCloseUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * 存储章节内容 to the cache that BookManager names.
 */
public class BookSaveUtils {
    private static volatile BookSaveUtils sInstance;

    public static BookSaveUtils getInstance() {
        if (sInstance == null) {
            synchronized (BookSaveUtils.class) {
                if (sInstance == null) {
                    sInstance = new BookSaveUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Writes to a temporary file first and renames it, so a reader never sees half a chapter.
     */
    public void saveChapterInfo(String folderName, String fileName, String content) {
        File file = BookManager.getChapterFile(folderName, fileName);
        FileUtils.getFolder(file.getParent());
        File temp = new File(file.getPath() + ".tmp");
        Writer writer = null;
        // Set only after both write and flush succeed, so a failed write is never renamed into
        // place.
        boolean written = false;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8);
            writer.write(content);
            writer.flush();
            written = true;
        } catch (IOException e) {
            // The error is only printed. The method returns normally, and the caller cannot tell
            // that the chapter was not saved.
            e.printStackTrace();
        } finally {
            StreamCloseUtils.close(writer);
        }
        // On a failed write or a refused rename, the temporary file is deleted. Any earlier
        // chapter file under the final name is left as it was.
        if (!written || !temp.renameTo(file)) {
            temp.delete();
        }
    }
}
