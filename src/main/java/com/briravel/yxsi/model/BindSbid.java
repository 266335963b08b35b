/*
 * Holds an sbid with its sbnm and a selection flag; only the flag can change after construction,
 * through setSelected, and it starts false.
 */
package com.briravel.yxsi.model;

public class BindSbid {
    private String sbid;
    private String sbnm;
    private boolean selected;

    public String getSbid() {
        return sbid;
    }

    public String getSbnm() {
        return sbnm;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
