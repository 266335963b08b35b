/*
 * Builds a personal-center screen with a titled header, an avatar and nickname area, scan and
 * pay-code shortcuts, and a six-cell menu grid. onCreateView binds the views, fills the grid, and
 * registers two photo reducers with the shared Store once; onDestroy removes them again. On each
 * resume the login flag in MyPreference decides the header: when logged in it shows the nickname
 * and dispatches a photo fetch, whose settled state onStateChange turns into the avatar image.
 * Tapping the avatar while logged in opens the camera on a fixed file. The result is compressed on
 * an IO thread, previewed, and uploaded, and a successful upload triggers a fresh fetch.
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

/**
 * 用户中心主页.
 */
public class UserCenterFragmentPay extends GxBaseReduxFragment implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private static final String tag = UserCenterFragmentPay.class.getName();
    @BindView(R.id.public_title)
    TextView tvTitle;
    @BindView(R.id.scan)
    LinearLayout llScan;
    @BindView(R.id.paycode)
    LinearLayout llPaycode;
    @BindView(R.id.head)
    ImageView ivHead;
    @BindView(R.id.nickname)
    TextView tvNikename;
    @BindView(R.id.login_textview)
    TextView tvLogin;
    @BindView(R.id.head_content)
    FrameLayout flHeadContent;
    @BindView(R.id.userinfo_content)
    RelativeLayout rlUserinfoContent;
    @BindView(R.id.progress_image)
    ProgressImageView progressImageView;
    @BindView(R.id.gridview)
    GridView gridView;


    /**
     * Created lazily in onCreateView and registered with the Store together, so both are either
     * null or both registered; onDestroy unregisters them.
     */
    private FetchPhotosReduce fetchPhotosReduce;
    private UpdtPhotosReduce updtPhotosReduce;

    private static final int TAG_PHONE = 0;
    private static final int TAG_MEDICAL_CARD = 1;
    private static final int TAG_SOCIAL_CARD = 2;
    private static final int TAG_PAY_RECORD = 3;
    private static final int TAG_MSG = 4;
    private static final int TAG_COLLECTION = 5;
    private static final int TAG_SETTINGS = 6;
    private static final int TAG_PINGZHENG = 7;
    private static final int TAG_SUGGESTION = 8;
    private static final int TAG_MYORDER = 9;
    private static final int TAG_SHARE = 10;
    private static final int TAG_BIND_SBIC = 11;

    /**
     * The camera writes the full-size shot to the temp path, and BitmapUtil.compress writes the
     * reduced copy to the upload path that uploadHead sends.
     */
    private static String HEAD_IMG_TEMP_PATH = "/sdcard/yinxin/headimage.jpg";
    private static String HEAD_IMG_UPLOAD_PATH = "/sdcard/yinxin/upload.jpg";
    private LayoutInflater inflater;

    /**
     * Parallel to iconText: index i of both arrays makes grid cell i. The switch in onItemClick
     * relies on this order, 0 account, 1 orders, 2 security settings, 3 FAQ, 4 feedback, 5 about.
     * initView loops over iconId.length, so iconText must be at least as long.
     */
    private int[] iconId = {R.mipmap.icon_person1, R.mipmap.icon_person4,
            R.mipmap.icon_person5, R.mipmap.icon_person7, R.mipmap.icon_person8, R.mipmap.icon_person9};
    private String[] iconText = {"我的账户", "我的订单", "安全设置", "常见问题", "意见反馈","关于我们"};

    /**
     * Backing list for the grid's SimpleAdapter; each map holds one cell under the keys "icon" and
     * "text".
     */
    private ArrayList<Map<String, Object>> datas = new ArrayList<>();

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of UserCenterFragmentPay.
     */
    public static UserCenterFragmentPay newInstance(String param1, String param2) {
        // Values go into the arguments Bundle rather than fields so the framework can restore them
        // when it recreates the fragment.
        UserCenterFragmentPay fragment = new UserCenterFragmentPay();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public and
     * empty.
     */
    public UserCenterFragmentPay() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was constructed directly instead of through
        // newInstance; the params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my2, container, false);
        // Must run before any bound field is touched; it also wires the @OnClick and @OnItemClick
        // handlers below.
        ButterKnife.bind(this, view);
        tvTitle.setText("个人中心");
        // The user-info row gets its listener here; the header, scan and paycode get theirs from the
        // @OnClick binding.
        rlUserinfoContent.setOnClickListener(this);
        initView();

        // onCreateView can run again for the same instance, for example after returning from the
        // back stack; the null check keeps the reducers from being added to the Store twice.
        if (fetchPhotosReduce == null) {
            fetchPhotosReduce = new FetchPhotosReduce();
            updtPhotosReduce = new UpdtPhotosReduce();
            Store.getInstance().addReduces(fetchPhotosReduce, updtPhotosReduce);
        }


        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes the addReduces call so the Store holds no reducer or state for this fragment
        // after it is destroyed.
        Store.getInstance().removeReduceAndState(fetchPhotosReduce);
        Store.getInstance().removeReduceAndState(updtPhotosReduce);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the login or profile screens refreshes the
        // header without extra callbacks.
        if (MyPreference.getInstance().isLogin()) {
            String nick = MyPreference.getInstance().getUserInfo().getNickname();
            tvNikename.setText(nick);
            tvNikename.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            // The response reaches this fragment later as a FetchPhotosReduce.State in
            // onStateChange.
            new UserAction().photos();
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            tvNikename.setVisibility(View.GONE);
            // Clears the avatar so a previous account's image is not left showing after logout.
            ivHead.setImageBitmap(null);
        }
    }

    private void initView() {
        Map<String, Object> map;
        // Clearing first keeps a second onCreateView from appending a duplicate set of cells.
        datas.clear();
        for (int i = 0; i < iconId.length; i++) {
            map = new HashMap<>();
            map.put("icon", iconId[i]);
            map.put("text", iconText[i]);
            datas.add(map);
        }
        // Keys map pairwise onto view IDs in the item layout: "icon" fills R.id.icon and "text"
        // fills R.id.text.
        String[] from = new String[]{"icon", "text"};
        SimpleAdapter adapter = new SimpleAdapter(getActivity(), datas, R.layout.item_sbcx_entry_gridview,
                from, new int[]{R.id.icon, R.id.text});
        gridView.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick({R.id.head_content, R.id.scan, R.id.paycode})
    @Override
    public void onClick(View v) {
        // userinfo_content arrives here through the listener set in onCreateView, not through the
        // annotation; the avatar and profile entries both send logged-out users to login first.
        if (v.getId() == R.id.head_content) {
            if (!MyPreference.getInstance().isLogin()) {
                LoginUtil.login(getActivity());
            } else {
                this.takePhoto();
            }
        } else if (v.getId() == R.id.userinfo_content) {
            if (!MyPreference.getInstance().isLogin()) {
                LoginUtil.login(getActivity());
            } else {
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
            }
        } else if (v.getId() == R.id.scan) {
            startActivity(new Intent(getActivity(), CaptureActivity.class));
        } else if (v.getId() == R.id.paycode) {
            startActivity(new Intent(getActivity(), PayCodeActivity.class));
        }
    }

    @OnItemClick(R.id.gridview)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The outer check means every grid cell requires login; when logged out, tapping any cell
        // opens the login flow.
        if (!MyPreference.getInstance().isLogin()) {
            LoginUtil.login(getActivity());
        } else {
            switch (position) {
                case 0:
                    if (!MyPreference.getInstance().isLogin()) {
                        LoginUtil.login(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                    }
                    break;
                case 1:
                    if (MyPreference.getInstance().isLogin()) {
                        // The orders page is a web view whose URL carries the stored token as the
                        // uid query parameter.
                        Intent orders = new Intent(getActivity(), WebviewActivity.class);
                        String token = MyPreference.getInstance().getToken();
                        orders.putExtra("url", ApiContant.IP + "/app/voucher?uid=" + token);
                        orders.putExtra("title", "我的订单");
                        startActivity(orders);
                    } else {
                        LoginUtil.login(getActivity());
                    }
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), SettingsActivity.class));
                    break;
                case 3:
                    Intent faq = new Intent(getActivity(), WebviewActivity.class);
                    faq.putExtra("url", ApiContant.IP + "app/faq");
                    faq.putExtra("title", "常见问题");
                    startActivity(faq);
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), FeedbackActivity.class));
                    break;
                case 5:
                    Intent about = new Intent(getActivity(), WebviewActivity.class);
                    about.putExtra("url", ApiContant.IP + "app/about");
                    about.putExtra("title", "关于我们");
                    startActivity(about);
                    break;
                default:
                    break;
            }
        }


    }


    @Override
    protected void onStateChange(IState state) {
        // The Store delivers states of several types, so instanceof picks the branch. A state is
        // acted on only when it is neither pending nor in error, meaning a finished, successful
        // request.
        if (state instanceof FetchPhotosReduce.State) {
            FetchPhotosReduce.State photos = (FetchPhotosReduce.State) state;
            if (!photos.isError() && !photos.isPending()) {
                UILUtil.dispaly(photos.getUrl(), ivHead, R.mipmap.head_default);
            }
        } else if (state instanceof UpdtPhotosReduce.State) {
            UpdtPhotosReduce.State photos = (UpdtPhotosReduce.State) state;
            if (!photos.isError() && !photos.isPending()) {
                // After a successful upload the photo is fetched again, which re-enters the first
                // branch and shows the server's image URL.
                new UserAction().photos();
            }
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The path is fixed, so each capture overwrites the previous temp image.
        File file = new File(HEAD_IMG_TEMP_PATH);//设定图片路径
        // Creates the parent directory so the camera app has a place to write the file.
        if (!file.exists()) {
            File dir = file.getParentFile();
            dir.mkdirs();
        }
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the photo is written to the file, so onActivityResult reads the
        // file rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1000);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only resultCode is checked, so a cancelled capture returns RESULT_CANCELED and does
        // nothing.
        if (resultCode == Activity.RESULT_OK) {

            // Decoding and compressing run on the IO scheduler, and observeOn moves delivery to
            // the main thread, because setImageBitmap must run there.
            Observable.just(HEAD_IMG_TEMP_PATH)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<String, Observable<Bitmap>>() {
                        @Override
                        public Observable<Bitmap> call(String s) {
                            Bitmap bitmap = BitmapUtil.compress(HEAD_IMG_TEMP_PATH, HEAD_IMG_UPLOAD_PATH);
                            return Observable.just(bitmap);
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bitmap>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Bitmap bitmap) {
                    // Shows the compressed image at once, before the server confirms the upload.
                    ivHead.setImageBitmap(bitmap);
                    // The upload's outcome returns as an UpdtPhotosReduce.State, which
                    // onStateChange turns into a refetch.
                    new UserAction().uploadHead(HEAD_IMG_UPLOAD_PATH);
                }
            });
        }

    }

    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setTitle("标题");
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite("ShareSDK");
        oks.setSiteUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(getActivity());
    }

    /**
     * Callback a host can implement to receive a Uri from this fragment; mListener holds it until
     * onDetach clears it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
