/*
 * Lists the user's bound cards and lets them add one or unbind one. MyCardReducer is registered
 * with the singleton Store in onCreate and removed in onDestroy, and every onResume asks
 * MyCardAction for the token list, whose state reaches onStateChange to build or refresh the
 * adapter. One onClick handles back, add, card rows and the buttons of a reusable unbind popup,
 * and the views that need a card carry it in their tag. Unbinding calls closeToken on a background
 * thread and reloads the list whether it succeeds or fails.
 */
package com.briravel.yxsi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.PopWin;
import com.melvetix.util.ToastUtil;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.MyCardAction;
import com.briravel.yxsi.action.SbidAction;
import com.briravel.yxsi.adapter.MyCardAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.MyCard;
import com.briravel.yxsi.reducer.MyCardReducer;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class MyCardsActivity extends GXBaseReduxActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.add_card)
    LinearLayout llAddCard;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Created on the first non-pending, non-error state, and only updated with new data after
     * that.
     */
    private MyCardAdapter adapter;

    private MyCardReducer myCardReducer;

    private String title = "我的社保卡";

    /**
     * Built lazily on the first card click and reused for later clicks.
     */
    private PopupWindow popWin;
    private MyCardAction action = new MyCardAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_cards);
        ButterKnife.bind(this);
        setTitle(title);
        setBack(this);

        // The add row also has an @OnClick binding to onClick.
        llAddCard.setOnClickListener(this);
        myCardReducer = new MyCardReducer();
        // Without this registration MyCardReducer.State would never reach onStateChange.
        Store.getInstance().addReduce(myCardReducer);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading in onResume refreshes the list every time the screen comes to the front,
        // including on return from MyCardAddActivity.
        action.getTokenList();
    }

    @Override
    protected void onDestroy() {
        Store.getInstance().removeReduceAndState(myCardReducer);
        super.onDestroy();
    }

    @OnClick(R.id.add_card)
    @Override
    public void onClick(View v) {
        // The adapter is given this activity as a listener, so row clicks and popup button clicks
        // also arrive here, told apart by view id.
        switch (v.getId()) {
            case R.id.public_back:
                this.finish();
                break;
            case R.id.add_card: {
                Intent intent = new Intent(this, MyCardAddActivity.class);
                this.startActivity(intent);
                break;
            }
            case R.id.lvCard: {

                // The clicked row carries its MyCard in the view tag.
                MyCard card = (MyCard) v.getTag();

                renderUnbindPopwin(card);
                break;
            }
            case R.id.cancel: {
                popWin.dismiss();
                break;
            }
            case R.id.unbind: {

                MyCard unbindCard = (MyCard) v.getTag();

                // The account number identifies the card to close; the request runs on an IO
                // thread and its callbacks run on the main thread, so the progress bar calls
                // inside are allowed.
                action.closeToken(unbindCard.getAccNo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                setProgressBar(true);
                            }
                        })
                        .subscribe(new ApiSubscriber<String>() {
                            @Override
                            protected void onError(ApiException ex) {
                                // Failure shows no message; like success, it hides the progress
                                // bar and reloads the list so the screen shows the server's
                                // current cards.
                                setProgressBar(false);
                                action.getTokenList();
                            }

                            @Override
                            public void onNext(String s) {
                                setProgressBar(false);
                                action.getTokenList();
                            }
                        });

                // The popup closes right after subscribing, before the request finishes, and the
                // progress bar covers the wait.
                popWin.dismiss();
                break;
            }
            case R.id.can_button:{
                // The popup may not exist yet, so it is checked before dismissing.
                if(popWin != null && popWin.isShowing()){
                    popWin.dismiss();
                }
                break;
            }
        }
    }

    /**
     * Called only when the adapter is first created, so exactly one empty-state TextView is added;
     * every extra call would add another view.
     */
    private void renderEmptyView() {
        TextView view = new TextView(this);
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        view.setHeight(UIUtil.dpTopx(this, 80));
        view.setLayoutParams(lp);
        view.setText("无记录");

        ((ViewGroup) lv.getParent()).addView(view);
        lv.setEmptyView(view);
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof MyCardReducer.State) {
            MyCardReducer.State s = (MyCardReducer.State) state;
            if (s.isError()) {
                ToastUtil.showText(this, s.getErrorMsg());

                // INVISIBLE hides the add row while keeping its space in the layout.
                llAddCard.setVisibility(View.INVISIBLE);

            } else {
                // Pending states leave the list as it is, but the add row is still made visible
                // below.
                if (!s.isPending()) {
                    if (adapter == null) {
                        adapter = new MyCardAdapter(s.getDatas(), this, this);
                        lv.setAdapter(adapter);
                        renderEmptyView();
                    } else {
                        adapter.setDatas(s.getDatas());
                        adapter.notifyDataSetChanged();
                    }
                }

                llAddCard.setVisibility(View.VISIBLE);
            }
        }
    }

    private void renderUnbindPopwin(MyCard card) {
        if (popWin == null) {
            // The popup's listeners and first tags are set only once, here.
            View contentView = getLayoutInflater().inflate(R.layout.popwin_my_card_unbind, null);
            TextView unbind = contentView.findViewById(R.id.unbind);
            unbind.setOnClickListener(this);
            unbind.setTag(card);
            TextView cancel = contentView.findViewById(R.id.cancel);
            cancel.setTag(card);
            cancel.setOnClickListener(this);

            popWin = new PopWin.Builder(this).setView(contentView)
                    .setCanceledOnTouchOutside(true)
                    .build();

            popWin.setAnimationStyle(R.style.PopupAnimation);
        }
        // the popup is reused, so point its unbind button at the card just clicked
        popWin.getContentView().findViewById(R.id.unbind).setTag(card);

        // When the popup is already showing, a click only changes the card on its unbind button.
        if (!popWin.isShowing()) {
            popWin.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            popWin.update();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped row's position straight to SbidAction.select.
        new SbidAction().select(position);
    }
}
