package com.xiaomi.channel.commonutils.logger;

/** Stand-in for MiPush's LoggerInterface (plain stand-in for the push service). */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
