package com.core.sxtx.zsw.bean;

/**
 * Reply to following a teacher, parsed from the whole envelope; data.message says whether it worked.
 */
public class CareBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String message;
        private boolean isFollow;

        public String getMessage() {
            return message;
        }

        public boolean isIsFollow() {
            return isFollow;
        }
    }
}
