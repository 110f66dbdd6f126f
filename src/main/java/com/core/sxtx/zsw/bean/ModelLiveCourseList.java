/*
 * Holds one page of live classes: the overall count, a last-page flag and the rows under result.
 * Row fields use snake_case names, which their getters keep, such as getAppointment_number.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * One page of live classes.
 */
public class ModelLiveCourseList {
    private int total;
    /**
     * Defaults to false when absent, so a caller paging until this is true would keep requesting
     * pages. Stopping on an empty result also ends the loop.
     */
    private boolean isLastPage;
    private List<ResultBean> result;

    public int getTotal() {
        return total;
    }

    /**
     * The getter name doubles the prefix as isIsLastPage because the field itself is named
     * isLastPage.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Each row keeps liveType and status as int codes defaulting to 0, and keeps the start date
     * and image as unparsed strings.
     */
    public static class ResultBean {
        private int id;
        private int liveType;
        private int status;
        private int appointment_number;
        private String name;
        private String author_name;
        private String estimate_start_date;
        private String horizontal_little_img;

        public int getId() {
            return id;
        }

        public int getLiveType() {
            return liveType;
        }

        public int getStatus() {
            return status;
        }

        public int getAppointment_number() {
            return appointment_number;
        }

        public String getName() {
            return name;
        }

        public String getAuthor_name() {
            return author_name;
        }

        public String getEstimate_start_date() {
            return estimate_start_date;
        }

        public String getHorizontal_little_img() {
            return horizontal_little_img;
        }
    }
}
