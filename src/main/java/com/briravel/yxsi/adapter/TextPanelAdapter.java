package com.briravel.yxsi.adapter;

import android.content.Context;

import com.briravel.yxsi.model.BasicInfoEntry;

import java.util.List;

/**
 * One label/value row per entry of a flat list, where consecutive entries make up a record.
 */
public class TextPanelAdapter extends BasicInfoAdapter {

    public TextPanelAdapter(Context context, List<BasicInfoEntry> datas) {
        super(context, datas);
    }

    public void setDatas(List<BasicInfoEntry> datas) {
        this.datas = datas;
    }
}
