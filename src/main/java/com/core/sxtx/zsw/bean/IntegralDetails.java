/*
 * Carries one page of the member's points history: the overall record count, the current points
 * balance, two end-of-list flags and that page's ListBean rows. Every field is read-only. A
 * missing number reads as 0, a missing flag as false and a missing list as null, so callers must
 * check getList for null before iterating.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of the member's points history.
 */
public class IntegralDetails {
    private int total;
    private int integral;
    /**
     * There are two end flags, this one and isend. Nothing here keeps them in step, so code that
     * pages through the history should rely on one flag consistently.
     */
    private boolean isLastPage;
    private boolean isend;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public int getIntegral() {
        return integral;
    }

    public boolean isLastPage() {
        return isLastPage;
    }

    public boolean isIsend() {
        return isend;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each row keeps its amount and its two kind codes as ints and its time as an unparsed string.
     * zftype and usetype default to 0 when absent, so 0 cannot be told apart from a missing code.
     */
    public static class ListBean {
        private int integral;
        private int zftype;
        private int usetype;
        private String buytime;
        private String classname;
        private String description;

        public int getIntegral() {
            return integral;
        }

        public int getZftype() {
            return zftype;
        }

        public int getUsetype() {
            return usetype;
        }

        public String getBuytime() {
            return buytime;
        }

        public String getClassname() {
            return classname;
        }

        public String getDescription() {
            return description;
        }
    }
}
