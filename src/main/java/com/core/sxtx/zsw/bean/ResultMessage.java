package com.core.sxtx.zsw.bean;

/**
 * Response envelope {"message":{"errcode","errinfo"},"data"}. errcode "0" is success; data keeps
 * whatever Gson made of the payload (usually a LinkedTreeMap) until a use case converts it.
 */
public class ResultMessage {
    private Message message;
    private Object data;

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static class Message {
        private String errcode;
        private String errinfo;

        public String getErrcode() {
            return errcode;
        }

        public String getErrinfo() {
            return errinfo;
        }
    }
}
