package com.core.sxtx.zsw.study.bean;

/**
 * Counts shown per shelf category; every field stays zero until assigned.
 */
public class EookCountBean {

    public int buyCount;//已购
    public int collectCount;//收藏
    public int readCount;//已学
    public int memberFreeCount;//免费
}
