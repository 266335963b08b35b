/*
 * Feeds a looping banner pager with one full-bleed image per AdModel, loading each ad's picture
 * through UILUtil with the default logo resource passed alongside.
 */
package com.briravel.yxsi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvetix.util.UILUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.briravel.yxsi.R;
import com.briravel.yxsi.model.AdModel;

import java.util.List;

public class RollAdapter extends LoopPagerAdapter{

    List<AdModel> ads;

    public RollAdapter(RollPagerView viewPager,List<AdModel> ads) {
        super(viewPager);
        this.ads=ads;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView iv=new ImageView(container.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        UILUtil.dispaly(ads.get(position).getPicture(),iv, R.mipmap.logo_default);
        // The ad travels as the image's tag, so a click handler on the page can recover it.
        iv.setTag(ads.get(position));
        return iv;
    }

    @Override
    public int getRealCount() {
        return ads.size();
    }
}
