/*
 * Shows a payment QR code and barcode for one of the user's bound cards. onCreate registers
 * MyCardReducer with the shared Store and asks MyCardAction for the card list. While that request
 * is pending, onStateChange turns on the progress bar. It then either renders the card label and
 * requests the codes, or, on an error or an empty list, shows a toast and closes a second later. A
 * timer started by the first code response re-requests the codes each period until an error or
 * onDestroy cancels it.
 */
package com.briravel.yxsi.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.briravel.yxsi.adapter.PayAccAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.MyCard;
import com.briravel.yxsi.reducer.MyCardReducer;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;
import com.briravel.yxsi.util.MyPreference;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PayCodeActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private MyCardReducer reducer = new MyCardReducer();
    private MyCardAction action = new MyCardAction();
    /**
     * Index into the Store's card list, starting from the saved default card. Both render methods
     * reset it to 0 when it is past the end, so a saved 3 with two cards becomes 0.
     */
    private int accSelected = MyPreference.getInstance().getDefaultPayCard();

    @BindView(R.id.qr_code)
    ImageView ivQrcode;

    @BindView(R.id.bar_code)
    ImageView ivBarcode;

    @BindView(R.id.pay_acc)
    TextView tvPayAcc;

    @BindView(R.id.change_acc)
    TextView tvChangeAcc;

    private PopupWindow popwin;
    /**
     * Periodic refresh of the codes; null until the first successful code response, and null again
     * after an error.
     */
    private Subscription qrValidSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_code);

        setTitle("付款码");
        setBack(this);
        ButterKnife.bind(this);
        Store.getInstance().addReduce(reducer);
        fetch();
    }

    @Override
    protected void onDestroy() {
        // Stops the refresh so no tick calls renderQrCode after the activity is destroyed.
        if (qrValidSubscription != null && !qrValidSubscription.isUnsubscribed()) {
            qrValidSubscription.unsubscribe();
        }
        Store.getInstance().removeReduce(reducer);
        super.onDestroy();
    }

    /**
     * ButterKnife binds the selected_acc view to this method. The card list is read fresh from the
     * Store, and the popup opens only when it holds at least one card.
     */
    @OnClick(R.id.selected_acc)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.public_back) {
            finish();
        } else if (v.getId() == R.id.selected_acc) {
            MyCardReducer.State state = (MyCardReducer.State) Store.getInstance().getState(MyCardReducer.IDENTIFIER);
            if (state.getDatas().size() > 0) {
                renderAccPopWin(state.getDatas());
            }
        }
    }

    private void fetch() {
        action.getTokenList();
    }

    private void noticeAndExit(String msg) {
        ToastUtil.showText(this, msg);
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                finish();
            }
        });

    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof MyCardReducer.State) {
            MyCardReducer.State cardState = (MyCardReducer.State) state;
            // A pending request only turns the progress bar on; any settled state turns it off
            // before branching.
            if (!cardState.isPending()) {
                setProgressBar(false);
                if (!cardState.isError()) {
                    if (cardState.getDatas().size() > 0) {
                        renderAccNo();
                        renderQrCode();
                    } else {
                        // An empty card list is handled like an error: there is nothing to show,
                        // so the screen closes.
                        noticeAndExit("未绑卡，请先绑定");
                    }
                } else {
                    noticeAndExit(cardState.getErrorMsg());
                }
            } else {
                setProgressBar(true);
            }
        }
    }

    /**
     * The popup, its adapter and its list are built on the first call only, so the popup keeps
     * showing the card list passed that first time.
     */
    private void renderAccPopWin(final List<MyCard> cards) {
        if (popwin == null) {
            View content = getLayoutInflater().inflate(R.layout.popwin_paycode_accno_sel, null);
            ListView lv = content.findViewById(R.id.lv);
            final PayAccAdapter adapter = new PayAccAdapter(this, cards);
            adapter.setSelectedPosition(accSelected);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a card updates the index and the highlight, redraws the label and
                    // requests new codes. The default stored in MyPreference changes only when
                    // that request succeeds.
                    accSelected = position;
                    adapter.setSelectedPosition(position);
                    renderAccNo();
                    renderQrCode();
                    popwin.dismiss();
                }

            });
            popwin = new PopWin.Builder(this).setView(content)
                    .setCanceledOnTouchOutside(true)
                    .build();
            popwin.setAnimationStyle(R.style.PopupAnimation);
        }
        if (!popwin.isShowing()) {
            popwin.showAtLocation((View) findViewById(R.id.activity_pay_code), Gravity.CENTER, 0, 0);
            popwin.update();
        }
    }

    /**
     * Builds the label from the card's institution name, its genre text and the last four
     * characters of its account number; an account ending "7890" shows "(7890)". The icon depends
     * on whether the institution name contains the checked text.
     */
    private void renderAccNo() {
        MyCardReducer.State state = (MyCardReducer.State) Store.getInstance().getState(MyCardReducer.IDENTIFIER);
        List<MyCard> datas = state.getDatas();
        if (datas != null && datas.size() != 0) {
            if (accSelected >= datas.size()) {
                accSelected = 0;
            }
            MyCard card = datas.get(accSelected);
            String bank = card.getRcvInst();
            String genre = card.getGenreText();
            bank += genre;
            String no = card.getAccNo().substring(card.getAccNo().length() - 4);
            String str = "使用" + bank + "(" + no + ")," ;
            Drawable drawable;
            if(card.getRcvInst().contains("招商")) {
                drawable= this.getResources().getDrawable(R.mipmap.cbc);
            }else{
                drawable= this.getResources().getDrawable(R.mipmap.iccb);
            }
            drawable.setBounds(0, 0, UIUtil.dpTopx(this,12), UIUtil.dpTopx(this,12));//必须设置图片大小，否则不显示
            tvPayAcc.setCompoundDrawables(drawable, null, null, null);
            tvPayAcc.setCompoundDrawablePadding(UIUtil.dpTopx(this,10));
            tvPayAcc.setText(str);
        }
    }

    /**
     * Requests both code images for the selected card's account number; it runs on load, on a card
     * change and on each timer tick.
     */
    private void renderQrCode() {
        MyCardReducer.State state = (MyCardReducer.State) Store.getInstance().getState(MyCardReducer.IDENTIFIER);
        List<MyCard> datas = state.getDatas();
        if (datas != null && datas.size() != 0) {
            if (accSelected >= datas.size()) {
                accSelected = 0;
            }
            MyCard card = datas.get(accSelected);
            action.payQrCode(this, card.getAccNo()).subscribe(new ApiSubscriber<Map<String, Object>>() {

                @Override
                public void onNext(Map<String, Object> data) {
                    // Only a successful response saves the current index as the default card.
                    MyPreference.getInstance().setDefaultPayCard(accSelected);
                    ivBarcode.setImageBitmap((Bitmap) data.get("barcode"));
                    ivQrcode.setImageBitmap((Bitmap) data.get("qrcode"));
                    String interval = (String) data.get("qrValidTime");
                    // The validity time arrives as a string of seconds, for example "60".
                    int seconds = Integer.valueOf(interval);

                    // The timer is created once, and not after onDestroy. Later refreshes, including
                    // a card change, keep the period from the first response, and each tick
                    // re-enters renderQrCode.
                    if (qrValidSubscription == null && !isDestroyed()) {
                        // The first delay and the period both equal that value, so with 60 the
                        // first refresh comes 60 s after this response. Ticks move to the main
                        // thread because renderQrCode updates views.
                        qrValidSubscription = Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<Long>() {
                                    @Override
                                    public void call(Long aLong) {
                                        renderQrCode();
                                    }
                                });

                    }
                }

                // A failure blanks both images and cancels and clears the timer, so the next
                // successful response starts a new timer with its own period.
                @Override
                protected void onError(ApiException ex) {
                    ToastUtil.showText(PayCodeActivity.this, ex.getDisplayMessage());
                    ex.printStackTrace();
                    ivBarcode.setImageBitmap(null);
                    ivQrcode.setImageBitmap(null);
                    if (qrValidSubscription != null && !qrValidSubscription.isUnsubscribed()) {
                        qrValidSubscription.unsubscribe();
                        qrValidSubscription = null;
                    }
                }
            });
        }
    }

}
