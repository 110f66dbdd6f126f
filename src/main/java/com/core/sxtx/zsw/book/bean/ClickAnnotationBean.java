package com.core.sxtx.zsw.book.bean;

import java.util.List;

/**
 * The annotations on a tapped sentence, with price and whether bought.
 */
public class ClickAnnotationBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        public int id;
        public int buyStatus;
        public double coin;
        public String authorName;
        public String remark;
    }
}
