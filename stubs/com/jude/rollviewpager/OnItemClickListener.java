// A small working replacement for RollViewPager's OnItemClickListener, written for this app: told
// which page of a RollPagerView was tapped.
package com.jude.rollviewpager;

public interface OnItemClickListener {

    void onItemClick(int position);
}
