package com.briravel.yxsi.reducer;

import com.melvetix.redux.AbstractState;
import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.ArrayList;

public class SbcxEndowmentAccountState extends AbstractState {
    private final ArrayList<BasicInfoEntry> datas = new ArrayList<>();

    public ArrayList<BasicInfoEntry> getDatas() {
        return datas;
    }

    /**
     * Copies the entries into the held list, so getDatas keeps returning the same instance.
     */
    public void setDatas(ArrayList<BasicInfoEntry> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }
}
