/*
 * Both public entry points go through the one static synchronized append, so entries from
 * different threads in this process are written one at a time. writeErrorInfo first turns the
 * throwable's full stack trace into text.
 */
package com.core.sxtx.zsw.wrapUtils;

import com.core.sxtx.zsw.common.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志写入文件: appends to AppConstants.LogFile, each entry after a time stamp. A file past
 * 2 MB is started afresh. Failures to write are ignored: the log must never break a request.
 */
public class WriteLogToFile {

    /**
     * This is 2 * 1024 * 1024 = 2,097,152 bytes. The size is checked before the write, so the file
     * can end a little above it.
     */
    private static final long MAX_SIZE = 2 * 1024 * 1024;

    public static void writeFile(String content) {
        append(content);
    }

    public static void writeErrorInfo(Throwable throwable) {
        // A null throwable writes nothing, not even a time stamp.
        if (throwable == null) {
            return;
        }
        StringWriter stack = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stack));
        append(stack.toString());
    }

    private static synchronized void append(String content) {
        File file = new File(AppConstants.LogFile);
        File dir = file.getParentFile();
        // If the folder is missing and cannot be created, the entry is dropped with no error.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // File.length() gives 0 for a missing file, so the first write appends. At 2,097,152 bytes
        // or more, append is false and opening the stream truncates the old log.
        boolean append = file.length() < MAX_SIZE;
        Writer writer = null;
        try {
            writer = new OutputStreamWriter(new FileOutputStream(file, append), "UTF-8");
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            writer.write(" ");
            // String.valueOf writes a null content as the text "null" instead of throwing.
            writer.write(String.valueOf(content));
            writer.write("\n");
        } catch (IOException ignored) {
        } finally {
            if (writer != null) {
                try {
                    // Closing flushes the encoder's buffer, and without it the entry might never
                    // reach the file.
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
