/*
 * Payment home screen with the same rotating ad banner plus two buttons for medical and endowment
 * arrears. The reducer lifecycle is the same as the home screen's: AppIndxReduce is added in
 * onCreate and removed with its state in onDestroy. onActivityCreated calls loadIndexCache and
 * then fetchIndex2. Each AppIndexState renders only the ads, but both the ads and the articles are
 * written to the database through this class's own single-thread executor.
 */
package com.briravel.yxsi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.db.DBManager;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.google.gson.Gson;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.AppAction;
import com.briravel.yxsi.activity.SbjfInputBhActivity;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.adapter.RollAdapter;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.model.AdModel;
import com.briravel.yxsi.reducer.AppIndexState;
import com.briravel.yxsi.reducer.AppIndxReduce;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SbHomeFragmentPay extends GxBaseReduxFragment implements View.OnClickListener {
    @BindView(R.id.roll_vp)
    RollPagerView rollPagerView;
    @BindView(R.id.public_title)
    TextView tvTitle;

    /**
     * Kept so that onDestroy removes the same reducer instance that onCreate added.
     */
    private AppIndxReduce indxReduce;
    private LoopPagerAdapter loopAdapter;
    private final static String tag = SbHomeFragmentPay.class.getName();
    private final static String title = "社保缴费";

    /** One writer thread, so the cache ends with the latest index and not with an earlier, slower write. */
    private static final Executor CACHE_WRITER = Executors.newSingleThreadExecutor();

    /**
     * Serializing is done by the caller. This method only queues the database write.
     */
    private void cacheIndex(final String strAd, final String strArt) {
        // taken here: on the writing thread the fragment may already be detached
        final Context context = getActivity().getApplicationContext();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A new DBManager per task, closed once both updates finish.
                DBManager db = new DBManager(context);
                db.updateIndexAd(strAd);
                db.updateIndexNews(strArt);
                db.closeDB();
            }
        };
        // Tasks run one at a time on this class's static thread, in the order they were submitted.
        CACHE_WRITER.execute(task);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        indxReduce = new AppIndxReduce();
        Store.getInstance().addReduce(indxReduce);
    }

    @Override
    public void onDestroy() {
        Store.getInstance().removeReduceAndState(indxReduce);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_social_pay, container, false);
        // Must precede the tvTitle call and any state rendering, since both use the bound views.
        ButterKnife.bind(this, v);
        // a recreated view gets its own adapter from the next index state
        loopAdapter = null;
        tvTitle.setText("社保缴费");
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppAction action = new AppAction();
        action.loadIndexCache(getActivity());
        // Requested after the view exists, with the cache load ahead of the fetch.
        action.fetchIndex2();
    }

    @Override
    protected void onStateChange(IState state) {
        if (state instanceof AppIndexState) {
            renderAd((AppIndexState) state);
            Gson gson = new Gson();
            // Articles are cached too, even though this screen does not show them, so both cache
            // entries are updated from here.
            cacheIndex(gson.toJson(((AppIndexState) state).getAds()), gson.toJson(((AppIndexState) state).getArticles()));
        }
    }

    /**
     * Only these two ids are routed here. The query_what extra carries one of two
     * SbjfInputBhActivity constants, and that value selects which arrears the next screen handles.
     */
    @OnClick({R.id.pay_medical, R.id.pay_endowmnt})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_medical:
                Intent payIntent = new Intent(getActivity(), SbjfInputBhActivity.class);
                payIntent.putExtra("query_what", SbjfInputBhActivity.QUERY_MEDICAL_ARREAS);
                startActivity(payIntent);
                break;
            case R.id.pay_endowmnt:
                Intent payIntent2 = new Intent(getActivity(), SbjfInputBhActivity.class);
                payIntent2.putExtra("query_what", SbjfInputBhActivity.QUERY_ENDWMT_ARREAS);
                startActivity(payIntent2);
                break;
            default:
                break;
        }
    }


    /**
     * The adapter and click listener are made once per view, on its first index state, and later
     * states only notify the adapter. Clicks read ads from that first state object.
     */
    private void renderAd(final AppIndexState state) {
        if (loopAdapter == null) {
            loopAdapter = new RollAdapter(rollPagerView, state.getAds());
            rollPagerView.setAdapter(loopAdapter);
            rollPagerView.setAnimationDurtion(500);
            rollPagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the ad list of the state captured when the listener was
                    // made.
                    AdModel model = state.getAds().get(position);
                    // An ad with no htmlPath does nothing when tapped.
                    if (model.getHtmlPath() == null || model.getHtmlPath().equals("")) {

                    } else {
                        Intent intent = new Intent(getActivity(), WebviewActivity.class);
                        intent.putExtra("url", model.getHtmlPath());
                        intent.putExtra("title", model.getTitle());
                        startActivity(intent);
                    }
                }
            });
        } else {
            loopAdapter.notifyDataSetChanged();
        }
    }

}
