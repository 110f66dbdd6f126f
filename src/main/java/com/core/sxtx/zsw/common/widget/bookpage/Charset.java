package com.core.sxtx.zsw.common.widget.bookpage;

/**
 * 文本文件编码, as FileUtils.getCharset detects it.
 */
public enum Charset {
    UTF8,
    GBK
}
