package com.core.sxtx.zsw.bean;

import java.util.List;

/**
 * Hot search words.
 */
public class ModelHotWord {
    /**
     * setList and setItemName are public, so hot words can be built or replaced in code as well as
     * read from input.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String itemName;

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
