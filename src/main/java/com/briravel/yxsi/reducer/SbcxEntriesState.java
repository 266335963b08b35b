package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.ArrayList;

/**
 * datas is one flat list of label/value entries, records concatenated. Each screen has its own
 * subclass, so screens tell their states apart.
 */
public abstract class SbcxEntriesState extends AbstractState {
    private int pageIndex = 1;
    private final ArrayList<BasicInfoEntry> datas = new ArrayList<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ArrayList<BasicInfoEntry> getDatas() {
        return datas;
    }
}
