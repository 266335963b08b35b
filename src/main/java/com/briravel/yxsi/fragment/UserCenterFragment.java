/*
 * Drives the personal center screen: a header that shows either a login prompt or the nickname and
 * avatar, a nine-entry grid, and scan and pay-code shortcuts. Two reducers are registered with the
 * Store, and the avatar flows through them: onResume asks UserAction for photos, a settled fetch
 * state loads the returned URL into ivHead, and a settled update state triggers another fetch. A
 * tap on the avatar while logged in starts the camera. The camera result is compressed off the
 * main thread, shown at once, and uploaded, and a successful upload leads to the refetch. Most
 * entry points send logged-out users to LoginUtil.login instead.
 */
package com.briravel.yxsi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.melvetix.redux.IState;
import com.melvetix.redux.Store;
import com.melvetix.ui.ProgressImageView;
import com.melvetix.util.UILUtil;
import com.briravel.yxsi.R;
import com.briravel.yxsi.action.UserAction;
import com.briravel.yxsi.activity.FeedbackActivity;
import com.briravel.yxsi.activity.MyCardsActivity;
import com.briravel.yxsi.activity.PayCodeActivity;
import com.briravel.yxsi.activity.PersonalInfoActivity;
import com.briravel.yxsi.activity.SettingsActivity;
import com.briravel.yxsi.activity.WebviewActivity;
import com.briravel.yxsi.common.GxBaseReduxFragment;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.reducer.FetchPhotosReduce;
import com.briravel.yxsi.reducer.UpdtPhotosReduce;
import com.briravel.yxsi.util.BitmapUtil;
import com.briravel.yxsi.util.LoginUtil;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.zxing.activity.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UserCenterFragment extends GxBaseReduxFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The camera writes its full-size image to the temp path, and the compressed copy goes to the
     * upload path. Both are fixed, so each new photo overwrites the previous one.
     */
    private static String HEAD_IMG_TEMP_PATH = "/sdcard/yinxin/headimage.jpg";
    private static String HEAD_IMG_UPLOAD_PATH = "/sdcard/yinxin/upload.jpg";
    private static final String tag = UserCenterFragment.class.getName();
    private final static int TAG_PHONE = 0;
    private final static int TAG_MEDICAL_CARD = 1;
    private final static int TAG_SOCIAL_CARD = 2;
    private final static int TAG_PAY_RECORD = 3;
    private final static int TAG_MSG = 4;
    private final static int TAG_COLLECTION = 5;
    private final static int TAG_SETTINGS = 6;
    private final static int TAG_PINGZHENG = 7;
    private final static int TAG_SUGGESTION = 8;
    private final static int TAG_MYORDER = 9;
    private final static int TAG_SHARE = 10;
    private final static int TAG_BIND_SBIC = 11;

    @BindView(R.id.public_title)
    TextView tvTitle;
    @BindView(R.id.head_content)
    FrameLayout flHeadContent;
    @BindView(R.id.paycode)
    LinearLayout llPaycode;
    @BindView(R.id.scan)
    LinearLayout llScan;
    @BindView(R.id.gridview)
    GridView gridView;
    @BindView(R.id.head)
    ImageView ivHead;
    @BindView(R.id.progress_image)
    ProgressImageView progressImageView;
    @BindView(R.id.userinfo_content)
    RelativeLayout rlUserinfoContent;
    @BindView(R.id.login_textview)
    TextView tvLogin;
    @BindView(R.id.nickname)
    TextView tvNikename;

    private LayoutInflater inflater;
    private FetchPhotosReduce fetchPhotosReduce;
    private UpdtPhotosReduce updtPhotosReduce;

    /**
     * iconId and iconText are parallel arrays. Index i gives grid cell i and also the position
     * that onItemClick switches on, so any reorder must be made in both arrays and in the switch.
     */
    private int []iconId=new int[]{
            R.mipmap.icon_person1,
            R.mipmap.icon_person2,
            R.mipmap.icon_person3,
            R.mipmap.icon_person4,
            R.mipmap.icon_person5,
            R.mipmap.icon_person6,
            R.mipmap.icon_person7,
            R.mipmap.icon_person8,
            R.mipmap.icon_person9
    };
    private String []iconText=new String[]{
            "我的账户",
            "我的卡管家",
            "我的社保",
            "我的订单",
            "安全设置",
            "分享乡银保",
            "常见问题",
            "意见反馈",
            "关于我们"
    };
    /**
     * Cleared and refilled by initView each time the view is built, so entries do not pile up when
     * the view is recreated.
     */
    private ArrayList<Map<String,Object>> datas=new ArrayList<Map<String, Object>>();


    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UserCenterFragment.
     */
    public static UserCenterFragment newInstance(String param1, String param2) {
        UserCenterFragment fragment = new UserCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_my2, container, false);
        ButterKnife.bind(this,v);
        tvTitle.setText("个人中心");
        rlUserinfoContent.setOnClickListener(this);

        initView();
        // onCreateView can run more than once for one instance, for example when the view is
        // rebuilt from the back stack. The null check keeps the two reducers from being created
        // and added a second time. Both are removed in onDestroy.
        if(fetchPhotosReduce==null){
            fetchPhotosReduce=new FetchPhotosReduce();
            updtPhotosReduce=new UpdtPhotosReduce();
            Store.getInstance().addReduces(fetchPhotosReduce,updtPhotosReduce);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        // Each reducer added in onCreateView is removed here together with its state, at the end
        // of the fragment's lifetime.
        Store.getInstance().removeReduceAndState(fetchPhotosReduce);
        Store.getInstance().removeReduceAndState(updtPhotosReduce);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the header reflects any login or logout done in another
        // activity. When logged out, the avatar bitmap is cleared so an earlier user's photo does
        // not stay on screen.
        if(MyPreference.getInstance().isLogin()){
            String nick=MyPreference.getInstance().getUserInfo().getNickname();
            tvNikename.setText(nick);
            tvNikename.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            // The photo URL comes back later as a FetchPhotosReduce.State in onStateChange.
            new UserAction().photos();
        }else {
            tvLogin.setVisibility(View.VISIBLE);
            tvNikename.setVisibility(View.GONE);
            ivHead.setImageBitmap(null);
        }
    }

    private void initView() {
        datas.clear();
        // The loop bound comes from iconId, so iconText must have at least as many entries or the
        // lookup throws ArrayIndexOutOfBoundsException.
        for (int i=0;i<iconId.length;i++){
            Map<String,Object>map=new HashMap<String, Object>();
            map.put("icon",iconId[i]);
            map.put("text",iconText[i]);
            datas.add(map);
        }
        String []from=new String[]{"icon","text"};
        // The from keys and the view IDs pair up by position: "icon" fills R.id.icon and "text"
        // fills R.id.text in each grid item layout.
        SimpleAdapter adapter=new SimpleAdapter(getActivity(),datas,R.layout.item_sbcx_entry_gridview,from,new int[]{R.id.icon,R.id.text});
        gridView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.head_content,R.id.userinfo_content,R.id.scan,R.id.paycode})
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.head_content){
            if(!MyPreference.getInstance().isLogin()){
                LoginUtil.login(getActivity());
            }else {
                takePhoto();
            }
        }else if(v.getId()==R.id.userinfo_content){
            if(!MyPreference.getInstance().isLogin()){
                LoginUtil.login(getActivity());
            }else {
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
            }
        }else if(v.getId()==R.id.scan){
            startActivity(new Intent(getActivity(), CaptureActivity.class));
        }else if(v.getId()==R.id.paycode){
            startActivity(new Intent(getActivity(), PayCodeActivity.class));
        }
    }

    @OnItemClick(R.id.gridview)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The outer check sends every tap made while logged out to login, so the cases below only
        // run for a logged-in user. Positions follow the order of iconText.
        if(!MyPreference.getInstance().isLogin()){
            LoginUtil.login(getActivity());
        }else {
            switch (position){
                case 0:
                    if(!MyPreference.getInstance().isLogin()){
                        LoginUtil.login(getActivity());
                    }else {
                        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    }
                    break;
                case 1:
                    if(!MyPreference.getInstance().isLogin()){
                        LoginUtil.login(getActivity());
                    }else {
                        startActivity(new Intent(getActivity(), MyCardsActivity.class));
                    }
                    break;
                case 2:
                    if(!MyPreference.getInstance().isLogin()){
                        LoginUtil.login(getActivity());
                    }else {
                        Intent intent=new Intent(getActivity(), WebviewActivity.class);
                        // The stored token goes into the uid query parameter. For example, token
                        // "abc" gives VOUCHER_HOST + "app/voucher?uid=abc".
                        String token=MyPreference.getInstance().getToken();
                        String url=ApiContant.VOUCHER_HOST+"app/voucher?uid="+token;
                        intent.putExtra("url",url);
                        intent.putExtra("title","我的社保");
                        startActivity(intent);
                    }
                    break;
                case 3:
                    if(MyPreference.getInstance().isLogin()){
                        Intent orders=new Intent(getActivity(), WebviewActivity.class);
                        String token=MyPreference.getInstance().getToken();
                        // Same token-in-query pattern as case 2, but built on ApiContant.IP, so
                        // the page opened depends on that constant's value.
                        orders.putExtra("url",ApiContant.IP+"/app/voucher?uid="+token);
                        orders.putExtra("title","我的订单");
                        startActivity(orders);

                    }else{
                        LoginUtil.login(getActivity());
                    }
                    break;
                case 4:
                    // Positions 4 to 8 need no token and open their screens or web pages without
                    // any further check.
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    break;
                case 5:
                    showShare();
                    break;
                case 6:
                    Intent faq=new Intent(getActivity(), WebviewActivity.class);
                    faq.putExtra("url",ApiContant.IP+"app/faq");
                    faq.putExtra("title","常见问题");
                    startActivity(faq);
                    break;
                case 7:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case 8:
                    Intent about=new Intent(getActivity(), WebviewActivity.class);
                    about.putExtra("url",ApiContant.IP+"app/about");
                    about.putExtra("title","关于我们");
                    startActivity(about);
                    break;
            }
        }
    }

    @Override
    protected void onStateChange(IState state) {
        // Only settled, successful states act. Pending and error states leave the avatar as it is.
        // A successful fetch loads the URL into ivHead, with head_default as the placeholder.
        if(state instanceof FetchPhotosReduce.State){
            FetchPhotosReduce.State fetchState=(FetchPhotosReduce.State)state;
            if(!fetchState.isError()&&!fetchState.isPending()){
                UILUtil.dispaly(fetchState.getUrl(),ivHead,R.mipmap.head_default);
            }
        }else if(state instanceof UpdtPhotosReduce.State){
            UpdtPhotosReduce.State updtState=(UpdtPhotosReduce.State)state;
            // After a successful upload the photos are fetched again, so ivHead ends up showing
            // the server copy through the fetch branch above.
            if(!updtState.isError()&&!updtState.isPending()){
                new UserAction().photos();
            }
        }
    }

    private void takePhoto(){
        File file=new File(HEAD_IMG_TEMP_PATH);
        // The parent directory is created so the camera app has somewhere to write the output
        // file.
        if(!file.exists()){
            file.getParentFile().mkdirs();
        }
        Uri uri=Uri.fromFile(file);
        Intent intent=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,uri);

        // The camera saves to the file given in EXTRA_OUTPUT, so onActivityResult reads the image
        // from HEAD_IMG_TEMP_PATH and not from the returned Intent.
        startActivityForResult(intent, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. A cancelled capture returns something other than RESULT_OK,
        // so it leaves the avatar and the upload untouched.
        if(resultCode==Activity.RESULT_OK){
            // Compression runs on the IO scheduler, and the result is observed on the main thread
            // because onNext touches ivHead.
            Observable.just(HEAD_IMG_TEMP_PATH).subscribeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<Bitmap>>() {
                        @Override
                        public Observable<Bitmap> call(String s) {
                            Bitmap bitmap=BitmapUtil.compress(HEAD_IMG_TEMP_PATH,HEAD_IMG_UPLOAD_PATH);
                            return Observable.just(bitmap);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Bitmap>() {
                        @Override
                        public void onCompleted() {

                        }

                        // A failure during compression is dropped here, so neither the image view
                        // nor the upload is updated.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Bitmap bitmap) {
                            // The compressed bitmap is shown right away, before the upload
                            // finishes. The later UpdtPhotosReduce state then refreshes the avatar
                            // from the server.
                            ivHead.setImageBitmap(bitmap);
                            new UserAction().uploadHead(HEAD_IMG_UPLOAD_PATH);
                        }
                    });
        }
    }


    /**
     * Builds the share panel for grid position 5 from fixed strings and shows it over the host
     * activity.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("标题");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本
        oks.setText("我是分享文本");
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        oks.setUrl("http://sharesdk.cn");
        // comment是我对这条分享的评论
        oks.setComment("我是测试评论文本");
        // site是分享此内容的网站名称
        oks.setSite("ShareSDK");
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * This is the type of mListener. In this class the field is only ever set to null, in
     * onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
