/*
 * Home screen with a rotating ad banner, a news list, and buttons that open the query, payment,
 * scan and orders screens. onCreate registers an AppIndxReduce with the shared Store, and
 * onDestroy removes it with its state. onActivityCreated calls AppAction's loadIndexCache and then
 * fetchIndex2. Every AppIndexState that reaches onStateChange renders both the ads and the news,
 * then is serialized with Gson and written to the database on a single background thread.
 */
package com.briravel.yxsi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvetix.db.DBManager;
import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.util.LogUtil;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.google.gson.Gson;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.AppAction;
import com.briravel.yxsi.activity.MyOrdersActivity;
import com.briravel.yxsi.activity.SbcxEntryActivity;
import com.briravel.yxsi.activity.SbjfEntryActivity;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.adapter.NewsAdapter;
import com.briravel.yxsi.adapter.RollAdapter;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.model.AdModel;
import com.briravel.yxsi.model.ArticleModel;
import com.briravel.yxsi.reducer.AppIndexState;
import com.briravel.yxsi.reducer.AppIndxReduce;
import com.briravel.yxsi.util.LoginUtil;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.zxing.activity.CaptureActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SbHomeFragment extends GxBaseReduxFragment implements View.OnClickListener {
    /**
     * The three views are bound by ButterKnife in onCreateView and stay null until then.
     */
    @BindView(R.id.news_listview)
    ListView lv;
    @BindView(R.id.roll_vp)
    RollPagerView rollPagerView;
    @BindView(R.id.scan)
    ImageView ivScan;

    /**
     * The registered reducer instance, kept so that the same object is removed in onDestroy.
     */
    private AppIndxReduce indxReduce;
    private LoopPagerAdapter loopAdapter;
    private NewsAdapter newsAdapter;
    private final static String tag = SbHomeFragment.class.getName();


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

        View v = inflater.inflate(R.layout.fragment_social, container, false);
        // Must run before any index state arrives, because renderAd and renderNews use the bound
        // rollPagerView and lv.
        ButterKnife.bind(this, v);
        // a recreated view gets its own adapters from the next index state
        loopAdapter = null;
        newsAdapter = null;
        TextView tv = v.findViewById(R.id.public_title);
        tv.setText(R.string.app_name);
        // These three buttons are wired by hand to onClick. The scan button reaches onClick
        // through the @OnClick binding instead.
        v.findViewById(R.id.my_orders).setOnClickListener(this);
        v.findViewById(R.id.query).setOnClickListener(this);
        v.findViewById(R.id.pay).setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppAction action = new AppAction();
        action.loadIndexCache(getActivity());
        // Runs after the view exists, since the resulting states are rendered into it. The cache
        // call comes before the fetch.
        action.fetchIndex2();
    }


    @Override
    protected void onStateChange(IState state) {
        if (state instanceof AppIndexState) {
            // Both renderers take the same state object. Their click listeners keep a reference to
            // it.
            renderAd((AppIndexState) state);
            renderNews((AppIndexState) state);
            Gson gson = new Gson();
            // Every index state is written back to the cache, whatever produced it, with ads and
            // articles each stored as one JSON string.
            cacheIndex(gson.toJson(((AppIndexState) state).getAds()), gson.toJson(((AppIndexState) state).getArticles()));
        }
    }

    @OnClick(R.id.scan)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query:
                startActivity(new Intent(getActivity(), SbcxEntryActivity.class));
                break;
            case R.id.pay:
                startActivity(new Intent(getActivity(), SbjfEntryActivity.class));
                break;
            case R.id.scan:
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.my_orders:
                // Without a login the orders screen is not opened, and LoginUtil.login is called
                // instead.
                if (MyPreference.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                } else {
                    LoginUtil.login(getActivity());
                }
                break;
            default:
                break;
        }
    }


    /**
     * The adapter and click listener are made only on the first index state of each view, and later
     * states just notify the adapter. The listener reads ads from the state object passed on that
     * first call.
     */
    private void renderAd(final AppIndexState state) {
        if (loopAdapter == null) {
            loopAdapter = new RollAdapter(rollPagerView, state.getAds());
            rollPagerView.setAdapter(loopAdapter);
            rollPagerView.setAnimationDurtion(500);
            rollPagerView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the ad list returned by the state captured on the first
                    // call.
                    AdModel model = state.getAds().get(position);
                    LogUtil.e(tag, "====>clicked ad:" + model.getHtmlPath());
                    // An ad whose htmlPath is null or empty does nothing when tapped. Any other ad
                    // opens the web view with its url and title.
                    if (!(model.getHtmlPath() == null || model.getHtmlPath().equals(""))) {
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

    /**
     * Follows the same pattern as renderAd: on the first state of each view it creates the adapter
     * and row listener, and on later states it only notifies the adapter.
     */
    private void renderNews(final AppIndexState state) {
        if (newsAdapter == null) {
            newsAdapter = new NewsAdapter(state.getArticles(), getActivity());
            lv.setAdapter(newsAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Row i is read from the articles of the state captured on the first call.
                    ArticleModel model = state.getArticles().get(i);
                    Intent intent = new Intent(getActivity(), WebviewActivity.class);
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("url", model.getHtmlPath());
                    startActivity(intent);
                }
            });
        } else {
            newsAdapter.notifyDataSetChanged();
        }
    }

    /** One writer thread, so the cache ends with the latest index and not with an earlier, slower write. */
    private static final Executor CACHE_WRITER = Executors.newSingleThreadExecutor();

    /**
     * Hands the two JSON strings to the shared writer thread. The ad string and the article string
     * go to separate update calls.
     */
    private void cacheIndex(final String strAd, final String strArt) {
        // taken here: on the writing thread the fragment may already be detached
        final Context context = getActivity().getApplicationContext();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Each task opens its own DBManager and closes it after both updates, so no
                // connection stays open between writes.
                DBManager db = new DBManager(context);
                db.updateIndexAd(strAd);
                db.updateIndexNews(strArt);
                db.closeDB();
            }
        };
        // The executor is static and single-threaded, so every instance of this class queues its
        // writes on one thread, and they run in the order they were submitted.
        CACHE_WRITER.execute(task);
    }
}
