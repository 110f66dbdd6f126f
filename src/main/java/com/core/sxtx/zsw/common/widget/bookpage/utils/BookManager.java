package com.core.sxtx.zsw.common.widget.bookpage.utils;

import com.core.sxtx.zsw.common.utils.FileUtils;
import com.core.sxtx.zsw.common.widget.bookpage.Constant;

import java.io.File;

/**
 * 章节缓存: one file per chapter, BOOK_CACHE_PATH/&lt;book code&gt;/&lt;chapter title&gt;.wy, one JSON
 * paragraph a line. BookSaveUtils writes it and NetPageLoader reads it through the same key.
 */
public class BookManager {

    public static File getChapterFile(String folderName, String fileName) {
        // A "/" in a title would make a sub-folder
        String name = String.valueOf(fileName).replace(File.separatorChar, '_');
        return new File(Constant.BOOK_CACHE_PATH + folderName + File.separator + name + FileUtils.SUFFIX_WY);
    }

    public static boolean isChapterCached(String folderName, String fileName) {
        return getChapterFile(folderName, fileName).exists();
    }
}
