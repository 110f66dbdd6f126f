/*
 * Shared constants for the book-page code: a cache folder, an image host URL and date and time
 * format patterns.
 */
package com.core.sxtx.zsw.common.widget.bookpage;

import com.core.sxtx.zsw.common.utils.FileUtils;

import java.io.File;

public class Constant {
    /**
     * Not final and built once when the class loads; the trailing separator lets file names be
     * appended directly.
     */
    public static String BOOK_CACHE_PATH = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;
    public static final String ZHUISHU_IMAGE_URL = "http://statics.zhuishushenqi.com";
    /**
     * The quoted T is a literal separator, and the pattern has no time zone part.
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_TIME = "HH:mm";
    public static final String FORMAT_FILE_DATE = "yyyy-MM-dd";
}
