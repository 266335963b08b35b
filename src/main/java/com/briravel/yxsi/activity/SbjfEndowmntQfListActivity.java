/*
 * Shows a person's urban and rural resident pension arrears and starts payment for them. onCreate
 * reads the CBH number and the query type from the intent. Only the arrears query registers
 * SbjfEndowmntReducer and asks SbjfAction for the list. Each state from the Store updates the
 * progress bar, then either redraws the list from the Store's current state or shows the error and
 * closes the screen after one second. A pay tap opens a confirmation dialog, and handlePay then
 * requests an order number and opens MyOrderDetailActivity with it.
 */
package com.briravel.yxsi.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.StringUtil;
import com.melvetix.util.ToastUtil;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.SbjfAction;
import com.briravel.yxsi.adapter.YlqfDetailAdapter;
import com.briravel.yxsi.common.GXBaseReduxActivity;
import com.briravel.yxsi.model.SbjfEndowmntModel;
import com.briravel.yxsi.reducer.SbjfEndowmntReducer;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.ApiSubscriber;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class SbjfEndowmntQfListActivity extends GXBaseReduxActivity implements View.OnClickListener {

    private static String tag = SbjfEndowmntQfListActivity.class.getName();
    private LinearLayout llPayList;
    private Button btnBottom;
    private TextView tvNotice;
    /**
     * Taken from the "CBH" intent extra and passed as the only argument to getEndowmntQf.
     */
    private String CBH;
    private ProgressDialog payProgressDialog;
    private SbjfEndowmntReducer sbjfEndowmntReducer;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sbjf_pay);
        this.setTitle("城乡居民养老保险应缴明细");
        this.setBack(this);
        CBH = getIntent().getStringExtra("CBH");
        // Only QUERY_ENDWMT_ARREAS loads data. Any other value, including the default 0, leaves the
        // reducer null and the list empty.
        final int queryWhat = getIntent().getIntExtra("query_what",0);
        llPayList = findViewById(R.id.pay_list_ll);
        btnBottom = findViewById(R.id.bottom_btn);
        tvNotice = findViewById(R.id.notice);

        payProgressDialog = new ProgressDialog(this);
        payProgressDialog.setCanceledOnTouchOutside(false);
        payProgressDialog.setMessage("正在请求,请稍等...");


        if(queryWhat == SbjfInputBhActivity.QUERY_ENDWMT_ARREAS) {
            sbjfEndowmntReducer = new SbjfEndowmntReducer();
            Store.getInstance().addReduce(sbjfEndowmntReducer);
            new SbjfAction().getEndowmntQf(CBH);
        }

    }

    @Override
    protected void onDestroy() {
        // The reducer exists only for QUERY_ENDWMT_ARREAS, hence the null check.
        if (sbjfEndowmntReducer != null) {
            Store.getInstance().removeReduceAndState(sbjfEndowmntReducer);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.public_back:
                this.finish();
                break;
            default:
                break;
        }
    }


    /**
     * Pays either one arrears record or the whole total. A payment id starting with "99" is
     * refused with a toast and no request is sent. In pay-all mode, count and amount come from the
     * state totals; otherwise they come from the record's own jfzjl and jfzje. Both are sent as
     * decimal strings, so a count of 3 and an amount of 45000 become "3" and "45000".
     */
    private void handlePay(final SbjfEndowmntModel detail, final boolean isPayAll) {
        if (detail.getSbid().startsWith("99")) {
            ToastUtil.showText(SbjfEndowmntQfListActivity.this, "不允许缴费");
        } else {
            String sbjg = detail.getSbjg();
            String sbid = detail.getSbid();
            String count, amt;

            if (isPayAll) {
                // The cast relies on the Store still holding this reducer's state, which it does
                // until onDestroy removes it.
                SbjfEndowmntReducer.State state = (SbjfEndowmntReducer.State) Store.getInstance().getState(SbjfEndowmntReducer.IDENTIFIERS);
                count = state.getCount() + "";
                amt = state.getAmt() + "";
            } else {
                count = detail.getJfzjl() + "";
                amt = detail.getJfzje() + "";
            }

            // doOnSubscribe shows progress when the request starts; onError and onNext both hide
            // it before showing the toast or navigating.
            new SbjfAction().getEndowmntQfOrderNo(sbjg, sbid, count, amt)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            setProgressBar(true);
                        }
                    })
                    .subscribe(new ApiSubscriber<String>() {
                        @Override
                        protected void onError(final ApiException ex) {
                            setProgressBar(false);
                            ToastUtil.showText(SbjfEndowmntQfListActivity.this, ex.getDisplayMessage());
                        }

                        @Override
                        public void onNext(final String orderNo) {
                            setProgressBar(false);
                            Intent intent = new Intent(SbjfEndowmntQfListActivity.this, MyOrderDetailActivity.class);
                            intent.putExtra("orderNo", orderNo);
                            startActivity(intent);
                        }
                    });
        }
    }

    /**
     * Rebuilds every item view from the Store's current state. It runs after each non-error state
     * and after each expand toggle. A positive total amount switches the screen to pay-all mode.
     */
    private void renderQfListView() {
        SbjfEndowmntReducer.State state = (SbjfEndowmntReducer.State) Store.getInstance().getState(
                SbjfEndowmntReducer.IDENTIFIERS);
        llPayList.removeAllViews();
        // For example, a total amt of 0 means each record pays on its own, while 45000 means one
        // bottom button pays the combined sum.
        boolean isPayAll = state.getAmt() > 0;
        for (int i = 0; i < state.getDatas().size(); i++) {
            final SbjfEndowmntModel detail = state.getDatas().get(i);
            LinearLayout item = (LinearLayout) this.getLayoutInflater().inflate(R.layout.item_sbjf_endowmnt_qf, null);
            Holder h = new Holder(item);
            h.jfbh.setText("缴费编号：" + detail.getSbid());
            // The amount is divided by 100.0 before formatting, so a stored 12345 is passed to
            // numToString2 as 123.45.
            h.jfzje.setText("应缴金额：" + StringUtil.numToString2(detail.getJfzje() / 100.0));
            h.qfzjl.setText("缴费记录：" + detail.getJfzjl());
            h.lv.setAdapter(new YlqfDetailAdapter.DetailAdapter(detail.getDetails(), this));

            // The toggle flips the flag on the model and redraws the whole list, so expansion is
            // kept on the model and survives each rebuild.
            h.expandFlag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    detail.setExpanded(!detail.isExpanded());
                    renderQfListView();
                }
            });

            if (detail.isExpanded()) {
                h.llDetail.setVisibility(View.VISIBLE);
                h.expandFlag.setImageResource(R.mipmap.icon_expaned);
            } else {
                h.llDetail.setVisibility(View.GONE);
                h.expandFlag.setImageResource(R.mipmap.icon_not_expanded);
            }

            h.bt.setText("缴费");
            h.bt.setTag(detail);

            final boolean payAll = isPayAll;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The negative button has no listener and only closes the dialog; payment
                    // starts only from the positive button.
                    AlertDialog.Builder builder = new AlertDialog.Builder(thiz);
                    builder.setTitle("温馨提示")
                            .setMessage("如对应缴费用有疑问，请咨询户口所在地社保所办理或变更。")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("继续缴费", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, final int which) {
                                    handlePay(detail, payAll);
                                }
                            });
                    builder.create().show();
                }
            };


            // In pay-all mode, or when there is only one record, a single bottom button pays and
            // the per-item buttons are hidden. Because each loop pass sets the bottom listener
            // again, the last record's listener is the one that stays. That last record supplies
            // the "99" check, sbjg and sbid.
            if (isPayAll || state.getDatas().size() == 1) {
                btnBottom.setText("缴费");
                btnBottom.setVisibility(View.VISIBLE);
                btnBottom.setOnClickListener(listener);
                h.bt.setVisibility(View.GONE);
            } else {
                // Otherwise each record shows its own button, and that button pays only that
                // record.
                h.bt.setVisibility(View.VISIBLE);
                h.bt.setOnClickListener(listener);
            }

            // The minimum height is the screen height minus 197dp. If dpTopx multiplies by a
            // density of 3, a 1920px screen gives 1920 - 591 = 1329px.
            int height = UIUtil.getScreenHeight(this) - UIUtil.dpTopx(this, 197);
            llPayList.setMinimumHeight(height);
            llPayList.addView(item);

            // The notice is made visible only inside the loop, so with no records it stays as the
            // layout set it.
            tvNotice.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Builds the list with the qf2 item layout. It shows the payment id, the amount and family
     * fields taken from each record's first detail. In pay-all mode with several records, only the
     * last item keeps a visible button.
     */
    private void renderQfListView2() {
        SbjfEndowmntReducer.State state = (SbjfEndowmntReducer.State) Store.getInstance().getState(
                SbjfEndowmntReducer.IDENTIFIERS);
        llPayList.removeAllViews();
        boolean isPayAll = state.getAmt() > 0;
        for (int i = 0; i < state.getDatas().size(); i++) {
            final SbjfEndowmntModel detail = state.getDatas().get(i);
            LinearLayout item = (LinearLayout) this.getLayoutInflater().inflate(R.layout.item_sbjf_endowmnt_qf2, null);
            Holder2 h = new Holder2(item);
            String jfje = StringUtil.numToString2(detail.getJfzje() / 100.0);
            h.jfje.setText(jfje);
            h.jfbh.setText(detail.getSbid());
            // get(0) requires each record to have at least one detail; an empty details list
            // throws here.
            SbjfEndowmntModel.Detail firstDetail = detail.getDetails().get(0);
            h.jfrs.setText(String.valueOf(firstDetail.getJfrs()));
            // Tapping the person count opens SbjfMedicalPersonActivity for this record's payment
            // id, passed as the "pano" extra.
            h.jfrs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(thiz, SbjfMedicalPersonActivity.class);
                    intent.putExtra("pano", detail.getSbid());
                    startActivity(intent);
                }
            });

            h.jtbh.setText(firstDetail.getJtbh());
            h.jtmc.setText(firstDetail.getJtmc());
            h.qsnd.setText(firstDetail.getKsnd());
            h.zznd.setText(firstDetail.getZznd());

            h.bt.setText("缴费");
            h.bt.setTag(detail);
            final boolean payAll = isPayAll;
            h.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    handlePay(detail, payAll);
                }
            });
            if (isPayAll) {
                h.bt.setVisibility(View.GONE);
            }

            // This applies only when there are more than one record. With a single record in
            // pay-all mode, its button stays hidden.
            if (isPayAll && state.getDatas().size() > 1 && i == state.getDatas().size() - 1) {
                h.bt.setVisibility(View.VISIBLE);
                h.bt.setOnClickListener(null);
                final boolean payAllLast = isPayAll;
                h.bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        handlePay(detail, payAllLast);
                    }
                });
            }

            llPayList.addView(item);
        }
    }

    @Override
    protected void onStateChange(final IState state) {
        // Progress follows isPending. Rendering then reads the state from the Store again instead
        // of using this object.
        if (state instanceof SbjfEndowmntReducer.State) {
            SbjfEndowmntReducer.State sbjfState = (SbjfEndowmntReducer.State) state;
            if (sbjfState.isPending()) {
                setProgressBar(true);
            } else {
                setProgressBar(false);
            }
            if (!sbjfState.isError()) {
                renderQfListView();
            } else {
                String msg = sbjfState.getErrorMsg();
                ToastUtil.showText(this, msg);

                // Waits one second so the toast is on screen before the activity finishes; the
                // subscription is not kept.
                Observable.timer(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Long>() {
                    @Override
                    public void call(final Long time) {
                        finish();
                    }
                });
            }
        }
    }


    /**
     * Binds the views of item_sbjf_endowmnt_qf through ButterKnife, so every id listed here must
     * exist in that layout for binding to succeed.
     */
    static class Holder {
        @BindView(R.id.jfbh)
        TextView jfbh;
        @BindView(R.id.qfzjl)
        TextView qfzjl;
        @BindView(R.id.jfzje)
        TextView jfzje;
        @BindView(R.id.public_button)
        Button bt;
        @BindView(R.id.detail_ll)
        LinearLayout llDetail;
        @BindView(R.id.expand_flag)
        ImageView expandFlag;
        @BindView(R.id.lv)
        ListView lv;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the views of item_sbjf_endowmnt_qf2; the qsny and zzny views receive the start and end
     * years from the first detail.
     */
    static class Holder2 {
        @BindView(R.id.jfzje)
        TextView jfje;
        @BindView(R.id.jfbh)
        TextView jfbh;
        @BindView(R.id.jfrs)
        TextView jfrs;
        @BindView(R.id.jtbh)
        TextView jtbh;
        @BindView(R.id.jtmc)
        TextView jtmc;
        @BindView(R.id.qsny)
        TextView qsnd;
        @BindView(R.id.zzny)
        TextView zznd;
        @BindView(R.id.public_button)
        Button bt;

        public Holder2(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
