package com.core.sxtx.common.utils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串相关
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Decodes the remaining bytes as UTF-8 without moving the buffer's position.
     */
    public static String byteToString(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        return Charset.forName("UTF-8").decode(buffer.duplicate()).toString();
    }

    public static String dateConvert(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 半角转全角: a space becomes U+3000 and '!'..'~' move to U+FF01..U+FF5E (e.g. "&" → "＆");
     * other characters, such as '\n', are kept.
     */
    public static String halfToFull(String input) {
        if (input == null) {
            return null;
        }
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                chars[i] = '\u3000';
            } else if (chars[i] >= '!' && chars[i] <= '~') {
                chars[i] = (char) (chars[i] + 65248);
            }
        }
        return new String(chars);
    }
}
