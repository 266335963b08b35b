package com.briravel.yxsi.adapter;

import android.content.Context;

import com.briravel.yxsi.model.BindSbid;

import java.util.List;

/**
 * Rows of the sbid popup menu, shown and marked as in the bound-id list.
 */
public class SbidMenuAdapter extends BindSbidAdapter {

    public SbidMenuAdapter(Context context, List<BindSbid> datas) {
        super(context, datas);
    }
}
