package com.core.sxtx.zsw.bean;

/**
 * Whether the member follows a user, parsed from the whole envelope.
 */
public class IsCarebean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean isFollow;

        public boolean isIsFollow() {
            return isFollow;
        }
    }
}
