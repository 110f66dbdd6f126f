/*
 * Holds four read-only option lists, each made of code and name pairs. The four nested classes
 * have identical fields but are distinct types, so a list of one cannot be passed where another is
 * expected, and code handling all four must repeat itself per type. No setters exist, so the lists
 * are filled only by direct field access such as reflection.
 */
package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * The choices for education, industry, occupation and title.
 */
public class UserListBean {
    /**
     * Each list stays null when nothing filled it, so check before iterating.
     */
    private List<EducationInfoByDidBean> educationInfoByDid;
    private List<IndustryInfoByDidBean> industryInfoByDid;
    private List<OccupationInfoByDidBean> occupationInfoByDid;
    private List<TitlesInfoByDidBean> titlesInfoByDid;

    public List<EducationInfoByDidBean> getEducationInfoByDid() {
        return educationInfoByDid;
    }

    public List<IndustryInfoByDidBean> getIndustryInfoByDid() {
        return industryInfoByDid;
    }

    public List<OccupationInfoByDidBean> getOccupationInfoByDid() {
        return occupationInfoByDid;
    }

    public List<TitlesInfoByDidBean> getTitlesInfoByDid() {
        return titlesInfoByDid;
    }

    /**
     * Static so it can be created without an enclosing UserListBean, like the three classes after
     * it.
     */
    public static class EducationInfoByDidBean {
        private String itemCode;
        private String itemName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }

    /**
     * Same two fields as EducationInfoByDidBean, yet a separate type that cannot be used in its
     * place.
     */
    public static class IndustryInfoByDidBean {
        private String itemCode;
        private String itemName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }

    /**
     * Again the same fields and a separate type, so logic shared across the lists must be written
     * per type.
     */
    public static class OccupationInfoByDidBean {
        private String itemCode;
        private String itemName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }

    /**
     * The last of the four parallel option types. Adding a fifth list means a new class, field and
     * getter of the same shape.
     */
    public static class TitlesInfoByDidBean {
        private String itemCode;
        private String itemName;

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }
    }
}
