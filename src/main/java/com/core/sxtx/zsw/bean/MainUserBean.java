/*
 * Wraps the member's profile inside a data object, so callers go through getData() first, and that
 * may be null. DataBean holds the nested person plus the flat profile fields. All of them are
 * read-only except headimage, which has a setter so it can be replaced on the parsed object.
 */
package com.core.sxtx.zsw.bean;

/**
 * The member's profile, parsed from the whole envelope; data.person is stored as PersonUserBean.
 */
public class MainUserBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only nested object here. It is null when absent, and the flat fields below remain
         * usable without it.
         */
        private PersonUserBean person;
        /**
         * An int that defaults to 0 when missing, so a missing value cannot be told apart from an
         * explicit 0.
         */
        private int editnick;
        private String headimage;
        private String nickname;
        private String tel;
        private String username;
        private String idcode;
        private String education;
        private String industry;
        private String occupation;
        private String title;
        private String introduce;

        public PersonUserBean getPerson() {
            return person;
        }

        public int getEditnick() {
            return editnick;
        }

        public String getHeadimage() {
            return headimage;
        }

        /**
         * The only setter in this class. It lets callers replace the stored head image value in
         * place without rebuilding the object.
         */
        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getNickname() {
            return nickname;
        }

        public String getTel() {
            return tel;
        }

        public String getUsername() {
            return username;
        }

        public String getIdcode() {
            return idcode;
        }

        public String getEducation() {
            return education;
        }

        public String getIndustry() {
            return industry;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getTitle() {
            return title;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
