/*
 * Groups three lists of picker options under education, occupation and major, and each entry pairs
 * a display name with a code. OptionBean implements the picker library's IPickerViewData, so its
 * entries can be handed straight to that picker, and it supplies itemName as the picker text.
 */
package com.core.sxtx.zsw.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class OptionData implements Serializable {

    private List<OptionBean> education;

    private List<OptionBean> occupation;

    private List<OptionBean> major;

    public List<OptionBean> getEducation() {
        return education;
    }

    public void setEducation(List<OptionBean> education) {
        this.education = education;
    }

    public List<OptionBean> getOccupation() {
        return occupation;
    }

    public void setOccupation(List<OptionBean> occupation) {
        this.occupation = occupation;
    }

    public List<OptionBean> getMajor() {
        return major;
    }

    public void setMajor(List<OptionBean> major) {
        this.major = major;
    }

    /**
     * Built only through the two-argument constructor; no no-argument constructor is declared.
     */
    public static class OptionBean implements IPickerViewData {
        private String itemName;
        private String itemCode;

        public OptionBean(String itemName, String itemCode) {
            this.itemName = itemName;
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }


        /**
         * Returns itemName, not itemCode, so the picker shows the name, while the code stays
         * available through getItemCode for whatever reads the selection.
         */
        @Override
        public String getPickerViewText() {
            return itemName;
        }
    }
}
