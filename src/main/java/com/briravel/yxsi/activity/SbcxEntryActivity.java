/*
 * Builds a social-security query menu: a grid of seven icon-and-label tiles, each opening a query
 * screen for a logged-in user, plus a header image that opens a drop-down list of bound ids.
 * onCreate registers BindSbidsReduce with the shared Store and requests the id list through
 * SbidAction. onStateChange turns the resulting state into a SbidMenuAdapter, which popwin later
 * shows in a PopupWindow whose row clicks dispatch SbidAction.select. The header image also plays
 * one fade-out followed by a fade-in when the screen opens, and onDestroy removes the reducer
 * again.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.ToastUtil;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbidAction;
import com.briravel.yxsi.adapter.SbidMenuAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.reducer.BindSbidsReduce;
import com.briravel.yxsi.util.LoginUtil;
import com.briravel.yxsi.util.MyPreference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SbcxEntryActivity extends GXBaseReduxActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final int QUEERY_BASIC = 0;

    public static final int QUEERY_HISTORY = 1;


    @BindView(R.id.gridview)
    GridView gridView;

    @BindView(R.id.public_right_image)
    ImageView ivRight;

    /**
     * Parallel to iconText. initDatas pairs entry i of both arrays, so iconText must be at least
     * as long and in the same order, and the grid position handled in onItemClick is this index.
     */
    private int[] iconId = { R.mipmap.icon_query1, R.mipmap.icon_query2, R.mipmap.icon_query3,
            R.mipmap.icon_query4, R.mipmap.icon_query5, R.mipmap.icon_query6, R.mipmap.icon_query7
    };
    private String[] iconText = { "基本信息", "参保历史", "欠费情况", "医疗结算","待遇查询", "选点记录", "社保卡划拨"
    };


    /**
     * Rows for the grid's SimpleAdapter, one map per tile, keyed by icon and text.
     */
    private ArrayList<Map<String,Object>> datas = new ArrayList<>();

    private SbidMenuAdapter adapter;

    /**
     * Created together with the activity, so the same instance is added in onCreate and removed in
     * onDestroy.
     */
    private BindSbidsReduce sbidsReduce = new BindSbidsReduce();


    /**
     * Built on the first popwin call and reused on every later one.
     */
    private PopupWindow popWin;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_search);
        ButterKnife.bind(this);
        setTitle("社保查询");
        setBack(this);

        setRightImage(this);

        initDatas();
        // SimpleAdapter binds each map's icon value to the R.id.icon view and its text value to
        // the R.id.text view of the matching grid item.
        String[] from= {"icon","text"};
        int[] to = {R.id.icon,R.id.text};
        SimpleAdapter gridAdapter = new SimpleAdapter(this,datas,R.layout.item_sbcx_entry_gridview,from,to);
        gridView.setAdapter(gridAdapter);

        Store.getInstance().addReduce(sbidsReduce);
        new SbidAction().sbids();

        play();

    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduce(sbidsReduce);
        super.onDestroy();
    }

    /**
     * Builds one map per icon. With seven icons this gives grid positions 0 through 6.
     */
    private void initDatas() {
        for (int i = 0; i < iconId.length; i++) {
            Map<String,Object> map = new HashMap<>();
            map.put("icon",iconId[i]);
            map.put("text",iconText[i]);
            datas.add(map);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.public_right_image) {
            // Without a login, the header image starts the login flow instead of opening the id
            // menu.
            if(!MyPreference.getInstance().isLogin()){
                LoginUtil.login(SbcxEntryActivity.this);
            }else {
                popwin();
            }
        }
    }

    @Override
    @OnItemClick(R.id.gridview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tile first requires a login. After that, the grid position alone picks the screen,
        // so reordering iconId and iconText changes which screen a tile opens; for example,
        // position 4 opens SbcxDealActivity.
        if(!MyPreference.getInstance().isLogin()){
            LoginUtil.login(SbcxEntryActivity.this);
        }else {
            switch (position) {
                case 0:             //基本信息
                    startActivity(new Intent(this,SbcxBaseinfoActivity.class));
                    break;
                case 1:             //参保历史
                    startActivity(new Intent(this, SbcxHistoryEntryActivity.class));
                    break;
                case 2:           //欠费情况
                    startActivity(new Intent(this, SbcxArrearActivity.class));
                    break;
                case 3:            //医疗结算
                    startActivity(new Intent(this, SbcxMedBillsActivity.class));
                    break;
                case 4:             //待遇查询
                    startActivity(new Intent(this,SbcxDealActivity.class));
                    break;
                case 5:             //选点记录
                    startActivity(new Intent(this, SbcxSupportPointActivity.class));

                    break;
                case 6:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStateChange( IState state) {
        if(state instanceof BindSbidsReduce.State){
            BindSbidsReduce.State sbidsState = (BindSbidsReduce.State) state;
            // An empty id list only shows a prompt and leaves adapter null. popwin therefore shows
            // nothing until a non-empty list arrives.
            if(sbidsState.getSbids().size()==0){
                ToastUtil.showText(this,"请到个人中心绑定社保查询信息");
            }else {
                // The first non-empty list creates the adapter. Later states keep that adapter and
                // only notify it to redraw.
                if(adapter == null){
                    adapter = new SbidMenuAdapter(this,sbidsState.getSbids());
                }else {
                    adapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * Does nothing until onStateChange has built the adapter. The popup, its 200 dp width
     * (converted to pixels) and its list are set up once and then reused.
     */
    private void popwin(){
        if(adapter != null){
            if(popWin == null){
                popWin= new PopupWindow();
                View contentView = getLayoutInflater().inflate(R.layout.popwin_sbid_menu,null);

                popWin.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popWin.setWidth(UIUtil.dpTopx(this,200));
                popWin.setContentView(contentView);
                popWin.setTouchable(true);
                popWin.setFocusable(true);
                popWin.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


                ListView lv = contentView.findViewById(R.id.lv);

                lv.setAdapter(adapter);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A row click passes its position to SbidAction.select and closes the
                        // popup.
                        new SbidAction().select(position);
                        popWin.dismiss();
                    }
                });
            }
            // Skips the show call while the popup is already open, so repeated taps on the header
            // image do nothing extra.
            if(!popWin.isShowing())
                popWin.showAsDropDown(ivRight);


        }

    }

    /**
     * Fades the header image from opaque to transparent over 1000 ms, and the end listener then
     * starts a 1000 ms fade back in. setFillAfter keeps each final alpha applied after its
     * animation stops, so the image stays hidden until the second phase begins.
     */
    private void play(){

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f,0);

        fadeOut.setDuration(1000);
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade-in phase.
                AlphaAnimation fadeIn = new AlphaAnimation(0,1.0f);

                fadeIn.setDuration(1000);
                fadeIn.setFillAfter(true);

                ivRight.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivRight.startAnimation(fadeOut);
    }



}
