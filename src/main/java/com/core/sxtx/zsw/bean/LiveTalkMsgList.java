/*
 * Holds one page of LiveTalkBean entries and an isLastPage flag whose setter is named setLastPage,
 * with no logic beyond storing them.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

public class LiveTalkMsgList {

    private boolean isLastPage;
    private List<LiveTalkBean> list;

    public boolean isLastPage() {
        return isLastPage;
    }

    public void setLastPage(boolean lastPage) {
        isLastPage = lastPage;
    }

    public List<LiveTalkBean> getList() {
        return list;
    }

    public void setList(List<LiveTalkBean> list) {
        this.list = list;
    }
}
