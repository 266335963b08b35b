package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.ArrayList;

/**
 * A paged list of records: one element of datas per record, each a list of label/value
 * entries. Each Sbcx list screen has its own subclass, so screens tell their states apart.
 */
public abstract class SbcxRecordsState extends AbstractState {
    private int pageIndex = 1;
    private boolean hasMore = true;
    private final ArrayList<ArrayList<BasicInfoEntry>> datas = new ArrayList<>();

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<ArrayList<BasicInfoEntry>> getDatas() {
        return datas;
    }
}
