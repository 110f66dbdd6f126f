package com.core.sxtx.zsw.common.event;

import com.core.sxtx.zsw.bean.PlBean;

/**
 * EventBus 通用事件. type says what happened; the other fields carry its data, each used only by
 * the types that need it (msg: live chat JSON, intData/obj: list position and item, pid/plBean:
 * comments, cid/time: lesson time left). The posters also use literal types (0..14, 100,
 * 1001..1018, 2006), so the named live types below start at 3001.
 */
public class CommonEvent {

    public static final int LIVE_SHOW_COMMENT = 3001;
    public static final int LIVE_HIDE_COMMENT = 3002;
    public static final int LIVE_RECEIVE_MESSAGE = 3003;
    public static final int LIVE_SEND_MESSAGE = 3004;
    public static final int LIVE_BUY_SUCCESS = 3005;
    public static final int LIVE_RESERVATION_SUCCESS = 3006;
    public static final int HOME_VIDEO_PRICE = 3007;

    public int type;
    private String msg;
    private int intData;
    private String strData;
    private Object obj;
    private long pid;
    private PlBean plBean;
    private long cid;
    private long time;

    public CommonEvent(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIntData() {
        return intData;
    }

    public void setIntData(int intData) {
        this.intData = intData;
    }

    public String getStrData() {
        return strData;
    }

    public void setStrData(String strData) {
        this.strData = strData;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public long getPid() {
        return pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public PlBean getPlBean() {
        return plBean;
    }

    public void setPlBean(PlBean plBean) {
        this.plBean = plBean;
    }

    public long getCid() {
        return cid;
    }

    public long getTime() {
        return time;
    }
}
