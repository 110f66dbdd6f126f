package com.core.sxtx.zsw.bean;

/**
 * Reply to a profile change; data.result is 1 on success.
 */
public class ChangInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int result;

        public int getResult() {
            return result;
        }
    }
}
