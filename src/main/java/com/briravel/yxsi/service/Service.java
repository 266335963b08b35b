/*
 * Wraps the app's HTTP endpoints as static calls that return the raw response text, mostly as an
 * rx Observable. Every call goes through one shared OkHttpClient, a scalars converter and the
 * RxJava adapter. Most methods put their arguments into JSON, with Gson or org.json, and send it
 * as a form body of the shape "data=<json>", passing VERSION as a separate argument. The payment
 * methods also wrap the details in a fixed envelope and encrypt the inner "extend" object with
 * RSAHelper. A few proxies are cached in static fields on first use, while the rest build a new
 * Retrofit and proxy on every call.
 */
package com.briravel.yxsi.service;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.briravel.yxsi.constant.ApiContant;
import com.briravel.yxsi.service.api.AppIndex;
import com.briravel.yxsi.service.api.CardApi;
import com.briravel.yxsi.service.api.ComVerfCd;
import com.briravel.yxsi.service.api.CommoAppIndex;
import com.briravel.yxsi.service.api.CommoArticles;
import com.briravel.yxsi.service.api.CommoArticlesInfo;
import com.briravel.yxsi.service.api.CommoSliders;
import com.briravel.yxsi.service.api.CommoSlidersInfo;
import com.briravel.yxsi.service.api.CommonInit;
import com.briravel.yxsi.service.api.CommonPostApi;
import com.briravel.yxsi.service.api.CupToken;
import com.briravel.yxsi.service.api.FakeApi;
import com.briravel.yxsi.service.api.ForgetPassword;
import com.briravel.yxsi.service.api.InfoApi;
import com.briravel.yxsi.service.api.OrderPayment;
import com.briravel.yxsi.service.api.OrderQuery;
import com.briravel.yxsi.service.api.PayOrders;
import com.briravel.yxsi.service.api.SbicAddSbid;
import com.briravel.yxsi.service.api.SbicCards;
import com.briravel.yxsi.service.api.SbicEndowment;
import com.briravel.yxsi.service.api.SbicInfo;
import com.briravel.yxsi.service.api.SbicSbcx;
import com.briravel.yxsi.service.api.SbicSbids;
import com.briravel.yxsi.service.api.SbicSbidsDelete;
import com.briravel.yxsi.service.api.SbicUpdateSbid;
import com.briravel.yxsi.service.api.SbicVoucher;
import com.briravel.yxsi.service.api.SbjfEndowmntPaymentTn;
import com.briravel.yxsi.service.api.SbjfEndowmntQfQuery;
import com.briravel.yxsi.service.api.SbjfMedicalPaymentTn;
import com.briravel.yxsi.service.api.SbjfMedicalQfQuery;
import com.briravel.yxsi.service.api.SbjfSbPay;
import com.briravel.yxsi.service.api.SbjfSbid;
import com.briravel.yxsi.service.api.SdkCards;
import com.briravel.yxsi.service.api.SdkPayment;
import com.briravel.yxsi.service.api.SdkVerifycode;
import com.briravel.yxsi.service.api.UpdatePassword;
import com.briravel.yxsi.service.api.UpdatePersonalInfo;
import com.briravel.yxsi.service.api.UpdatePhotos;
import com.briravel.yxsi.service.api.UserLogin;
import com.briravel.yxsi.service.api.UserPhotos;
import com.briravel.yxsi.service.api.UserRegister;
import com.briravel.yxsi.util.Md5;
import com.briravel.yxsi.util.RSAHelper;
import com.briravel.yxsi.util.UpdateUserInfoHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.functions.Func1;

public class Service {
    /**
     * Passed as the first argument to every endpoint interface method here except postKV, which
     * calls CommonPostApi with only a URL and body.
     */
    private static final String VERSION = ApiContant.version;
    /**
     * Sent as the app id argument by deleteSbid and sbicSbcx, and as the "appId" envelope field by
     * getSbPaymentInit, getSbPaymentPay and getOrderUnionPaymentTn; getSbPayTn and the Cup token
     * methods use literals instead.
     */
    private static final String APPID = ApiContant.appid;
    /**
     * Built once when the class loads and shared by every Retrofit instance below, so all requests
     * share its timeouts and connection pool. It is declared before the builders that read it, so
     * static initialisation order gives them a ready client.
     */
    private static OkHttpClient okHttpClient = getOkHttpClient();
    /**
     * The scalars converter makes String request values and String responses pass through as plain
     * text, which is why every method returns raw response strings that callers must parse
     * themselves.
     */
    private static ScalarsConverterFactory converterFactory = ScalarsConverterFactory.create();
    /**
     * Lets interface methods return rx.Observable; with the RxJava 1 adapter the HTTP request runs
     * only when the Observable is subscribed.
     */
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Every body is labelled form-encoded, but only postKV and updatePasv percent-encode their
     * content; the other methods append their JSON text after "data=" unchanged.
     */
    private static final String CONTENTTYPE = "application/x-www-form-urlencoded";
    /**
     * Sent, together with SIGNATURE and a fresh timestamp, only by deleteSbid and sbicSbcx.
     */
    private static final String SIGNMETHOED = "RSA";
    /**
     * Fixed value handed to the signature argument of deleteSbid and sbicSbcx; it does not change
     * with the request contents.
     */
    private static final String SIGNATURE = "123";


    private static FakeApi fakeApi;
    /**
     * Cached proxies: each stays null until its getter first runs, then the same instance is
     * returned on every later call.
     */
    private static CardApi cardApi;
    private static InfoApi infoApi;
    private static SdkCards sdkCards;
    private static SdkVerifycode sdkVerifycode;
    private static SdkPayment sdkPayment;
    private static SbicVoucher sbicVoucher;

    /**
     * Current epoch time in milliseconds as a decimal string, built fresh for each signed call so
     * deleteSbid and sbicSbcx each send their own request time.
     */
    private static String getTimestamp() {
        return "" + System.currentTimeMillis();
    }

    /**
     * Connect waits up to 60 seconds, read and write up to 30 seconds each. Each call builds a new
     * client; this class only uses the one stored in okHttpClient at class load.
     */
    public static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        return httpClientBuilder.build();
    }

    /**
     * Builds a new Retrofit against ApiContant.IP on every call, reusing the shared client and
     * factories; nothing caches the result.
     */
    public static Retrofit getRetrofit(){
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    /**
     * Sends params as a URL-encoded form to the given relative url. Values are percent-encoded
     * with Uri.encode but keys are not, and pair order follows the map's iteration order.
     */
    public static Observable<String> postKV(String url, Map<String, String> params) {
        Retrofit retrofit = getRetrofit();
        CommonPostApi api = retrofit.create(CommonPostApi.class);

        // For {a="x y", b="1"} the loop yields "a=x%20y&b=1"; an "&" is added only before the
        // second and later pairs, and an empty map gives an empty body.
        StringBuffer data = new StringBuffer();
        for (Map.Entry<String, String> entry: params.entrySet()) {
            if (data.length() > 0) {
                data.append("&");
            }
            data.append(entry.getKey() + "=" + Uri.encode(entry.getValue()));
        }
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), data.toString());
        // The flatMap wraps each response string in Observable.just, so callers get the same
        // strings the API emits.
        return api.post(url, body).flatMap(new Func1<String, Observable<String>>() {
            @Override
            public Observable<String> call(String s) {
                return Observable.just(s);
            }
        });
    }

    /**
     * Lazily created proxy bound to ApiContant.IP_OLD rather than IP.
     */
    public static CardApi getCardApi() {
        if (cardApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP_OLD)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            cardApi = retrofit.create(CardApi.class);
        }
        return cardApi;
    }

    /**
     * Same lazy pattern as getCardApi, also on ApiContant.IP_OLD.
     */
    public static InfoApi getInfoApi() {
        if (infoApi == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP_OLD)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            infoApi = retrofit.create(InfoApi.class);
        }
        return infoApi;
    }

    /**
     * Lazily cached proxy on ApiContant.IP; sdkCards2 does not use this cache and builds its own
     * SdkCards proxy.
     */
    public static SdkCards sdkCards() {
        if (sdkCards == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sdkCards = retrofit.create(SdkCards.class);
        }
        return sdkCards;
    }

    /**
     * Lazily cached proxy on ApiContant.IP.
     */
    public static SdkVerifycode sdkVerifycode() {
        if (sdkVerifycode == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sdkVerifycode = retrofit.create(SdkVerifycode.class);
        }
        return sdkVerifycode;
    }

    /**
     * Lazily cached proxy on ApiContant.IP_OLD, unlike orderPayment which uses IP.
     */
    public static SdkPayment sdkPayment() {
        if (sdkPayment == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP_OLD)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sdkPayment = retrofit.create(SdkPayment.class);
        }
        return sdkPayment;
    }

    /**
     * Lazily cached proxy on ApiContant.IP_OLD.
     */
    public static SbicVoucher sbicVoucher() {
        if (sbicVoucher == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(ApiContant.IP_OLD)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build();
            sbicVoucher = retrofit.create(SbicVoucher.class);
        }
        return sbicVoucher;
    }

    /**
     * Not cached: each call builds a new Retrofit and proxy on ApiContant.IP, and the caller
     * invokes the interface methods and builds their arguments itself.
     */
    public static OrderQuery orderQuery() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(OrderQuery.class);
    }

    /**
     * Same uncached pattern as orderQuery, returning a fresh proxy for OrderPayment on
     * ApiContant.IP.
     */
    public static OrderPayment orderPayment() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(OrderPayment.class);
    }

    /**
     * Fresh uncached proxy on ApiContant.IP; the caller supplies all request arguments.
     */
    public static CommoSliders commoSliders(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(CommoSliders.class);
    }

    /**
     * Fresh uncached proxy on ApiContant.IP, like commoSliders.
     */
    public static CommoSlidersInfo commoSlidersInfo(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(CommoSlidersInfo.class);
    }

    /**
     * Fresh uncached proxy on ApiContant.IP.
     */
    public static CommoArticles commoArticles(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(CommoArticles.class);
    }

    /**
     * Fresh uncached proxy on ApiContant.IP.
     */
    public static CommoArticlesInfo commoArticlesInfo(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(CommoArticlesInfo.class);
    }

    /**
     * Fresh uncached proxy on ApiContant.IP.
     */
    public static CommoAppIndex commoAppIndex(){
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        return retrofit.create(CommoAppIndex.class);
    }

    public static Observable<String> sbicCards(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicCards sbic = retrofit.create(SbicCards.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return sbic.cards(VERSION, body);
    }

    /**
     * Same single-token body as sbicCards, sent through the SbicSbids interface.
     */
    public static Observable<String> sbicSbids(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicSbids sbic = retrofit.create(SbicSbids.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return sbic.sbids(VERSION, body);
    }

    /**
     * Sends token, sbid and pasv as one JSON object; pasv is passed as given, with no MD5 step,
     * unlike the password in userRegister.
     */
    public static Observable<String> addSbid(String token, String sbid, String pasv) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicAddSbid addSbid = retrofit.create(SbicAddSbid.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);
        params.put("pasv", pasv);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return addSbid.add(VERSION, body);
    }

    /**
     * Same three-field body as addSbid, routed to SbicUpdateSbid.update.
     */
    public static Observable<String> updateSbid(String token, String sbid, String pasv) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicUpdateSbid updateSbid = retrofit.create(SbicUpdateSbid.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);
        params.put("pasv", pasv);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return updateSbid.update(VERSION, body);
    }



    /**
     * The only sbid call that also passes APPID, a fresh timestamp, SIGNMETHOED and SIGNATURE; the
     * interface method name dekete is used as declared.
     */
    public static Observable<String> deleteSbid(String token, String sbid) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicSbidsDelete deleteSbid = retrofit.create(SbicSbidsDelete.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);

        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return deleteSbid.dekete(VERSION, APPID, getTimestamp(), SIGNMETHOED, SIGNATURE, body);
    }

    /**
     * Body carries token and sbid; the response text is returned unparsed.
     */
    public static Observable<String> sbicEndowment(String token, String sbid) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicEndowment endowment = retrofit.create(SbicEndowment.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return endowment.info(VERSION, body);
    }

    /**
     * Same token and sbid body as sbicEndowment, sent through SbicInfo.
     */
    public static Observable<String> sbicInfo(String token, String sbid) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicInfo sbic = retrofit.create(SbicInfo.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return sbic.info(VERSION, body);
    }


    /**
     * Page numbers are turned into strings before Gson sees them, so pageIndex 1 and pageSize 20
     * go out as "1" and "20", not JSON numbers. The call is signed like deleteSbid.
     */
    public static Observable<String> sbicSbcx(String token, String sbid, String fn, int pageIndex, int pageSize) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        SbicSbcx sbic = retrofit.create(SbicSbcx.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sbid", sbid);
        params.put("fn", fn);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return sbic.sbcx(VERSION, APPID, getTimestamp(), SIGNMETHOED, SIGNATURE, body);
    }

    /**
     * Builds the login JSON with org.json: loginType 0 maps to "A" and any other value, such as 1
     * or -1, to "M". The password is MD5-hashed by Md5.MD5Encode before sending, and device
     * details go in a nested "extend" object.
     */
    public static Observable<String> userLogin(String un, String pw, String regId, int loginType, String appVersion) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        UserLogin user = retrofit.create(UserLogin.class);

        JSONObject params = new JSONObject();
        String lgTyp = "";
        if(loginType == 0) {
            lgTyp = "A";
        } else {
            lgTyp = "M";
        }
        try {
            params.put("loginType", lgTyp);
            params.put("userName", un);
            params.put("userPasv", Md5.MD5Encode(pw));
            // Login always sends an empty verifyCode, whatever the login type.
            params.put("verifyCode", "");
            JSONObject extend = new JSONObject();
            extend.put("deviceId", regId);
            extend.put("deviceTp", "Android");
            extend.put("appVersion", appVersion);
            params.put("extend", extend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The nested extend object is written inline, e.g.
        // {"loginType":"A",...,"extend":{"deviceId":...,"deviceTp":"Android",...}}.
        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return user.login(VERSION, body);
    }

    /**
     * Maps the short parameters to server keys: un to userName, id to idNo, name to realName. Only
     * pw is transformed, by MD5 hashing.
     */
    public static Observable<String> userRegister(String un, String id, String name, String pw, String verf) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        UserRegister user = retrofit.create(UserRegister.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("userName",un);
        params.put("idNo",id);
        params.put("realName",name);
        params.put("userPasv", Md5.MD5Encode(pw));
        params.put("verifyCode",verf);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return user.register(VERSION, body);
    }

    /**
     * type 0 requests a code of kind "REG"; any other type value gives "UPW". The phone number is
     * sent as verifyCodeValue.
     */
    public static Observable<String> verfCd(int type, String phone) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        ComVerfCd api = retrofit.create(ComVerfCd.class);
        String verifyCodeType = type == 0 ? "REG" : "UPW";

        HashMap<String, String> params = new HashMap<>();
        params.put("verifyCodeType", verifyCodeType);
        params.put("verifyCodeValue", phone);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return api.verf(VERSION, body);
    }

    /**
     * Sends no body at all, only VERSION.
     */
    public static Observable<String> appIndex() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        AppIndex serv = retrofit.create(AppIndex.class);
        return serv.fetch(VERSION);
    }

    /**
     * Six caller values plus two fixed ones, appType "SB" and district "4413", go into the init
     * body. Note the parameter osVersin is sent under the key osVersion.
     */
    public static Observable<String> commonInit(String deviceId,String deviceType,String osVersin,String appVersion,String deviceTime,String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        CommonInit serv = retrofit.create(CommonInit.class);

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId",deviceId);
        params.put("deviceType",deviceType);
        params.put("osVersion",osVersin);
        params.put("appVersion",appVersion);
        params.put("deviceTime",deviceTime);
        params.put("token",token);
        params.put("appType","SB");
        params.put("district","4413");
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.init(VERSION, body);
    }

    /**
     * Token-only body like sbicCards, sent to UserPhotos.fetch.
     */
    public static Observable<String> fetchPhotos(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        UserPhotos photos = retrofit.create(UserPhotos.class);

        HashMap<String,String > params = new HashMap<>();
        params.put("token", token);
        String data = new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);

        return photos.fetch(VERSION, body);
    }

    /**
     * Returns a Retrofit Call, not an Observable, so nothing is sent until the caller executes or
     * enqueues it. The token JSON is passed as a plain String argument rather than a "data=" body.
     */
    public static Call<String> updatePhotos(String token, File file) {
        Retrofit retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(ApiContant.IP)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();

        UpdatePhotos photos = retrofit.create(UpdatePhotos.class);

        HashMap<String,String > params = new HashMap<>();
        params.put("token", token);
        String data = new Gson().toJson(params);

        // The file is labelled image/jpeg whatever its actual contents; OkHttp reads it from disk
        // when the request body is written.
        RequestBody f = RequestBody.create(MediaType.parse("image/jpeg"),file);
        return photos.upload(VERSION, data, f);
    }

    /**
     * Passwords here go out as given, without the MD5 step used by forgetPasv and userRegister.
     */
    public static Observable<String> updatePasv(String token, String oldpasv, String newpasv) {
        Retrofit retrofit = getRetrofit();

        UpdatePassword api = retrofit.create(UpdatePassword.class);

        HashMap<String,String > params = new HashMap<>();
        params.put("token", token);
        params.put("oldPasv", oldpasv);
        params.put("newPasv", newpasv);

        String data = new Gson().toJson(params);

        // The only JSON body that is percent-encoded: {"token":"t"} becomes
        // %7B%22token%22%3A%22t%22%7D after "data=".
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + Uri.encode(data));

        return api.update(VERSION, body);
    }

    /**
     * The new password is MD5-hashed before it goes into the JSON, matching userRegister and
     * userLogin.
     */
    public static Observable<String> forgetPasv(String userName, String userPasv, String verifyCode) {
        Retrofit retrofit = getRetrofit();

        ForgetPassword api = retrofit.create(ForgetPassword.class);

        HashMap<String,String > params = new HashMap<>();
        params.put("userName", userName);
        params.put("userPasv", Md5.MD5Encode(userPasv));
        params.put("verifyCode", verifyCode);

        String data = new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);

        return api.update(VERSION, body);
    }

    /**
     * The JSON text comes entirely from UpdateUserInfoHelper.genUpdateParams and is appended after
     * "data=" without further encoding.
     */
    public static Observable<String> updatePersonalInfo(String param, String newValue) {
        Retrofit retrofit = getRetrofit();
        UpdatePersonalInfo api = retrofit.create(UpdatePersonalInfo.class);

        String data = UpdateUserInfoHelper.genUpdateParams(param, newValue);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);

        return api.update(VERSION, body);
    }

    /**
     * 获取养老欠费列表
     */
    public static Observable<String> getSbjfEndowmntQf(String token, String pano) {
        Retrofit retrofit = getRetrofit();
        SbjfEndowmntQfQuery serv = retrofit.create(SbjfEndowmntQfQuery.class);

        // org.json builds the body; a null token or pano leaves that key out, because put with a
        // null value removes the key.
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("pano", pano);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.query(VERSION, body);

    }


    /**
     * Every field, including the amount jfje, goes out as a JSON string. This uses the same
     * SbjfEndowmntPaymentTn.payment endpoint as getEndowmntQfOrderNo but with a different field
     * set.
     */
    public static Observable<String> getEndowmntPaymentTn(String token, String payType, String sbid, String jfje, String skdw, String jtbh, String jlts) {
        Retrofit retrofit = getRetrofit();
        SbjfEndowmntPaymentTn serv = retrofit.create(SbjfEndowmntPaymentTn.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("payType", payType);
            params.put("sbid", sbid);
            params.put("jfje", jfje);
            params.put("skdw", skdw);
            params.put("jtbh", jtbh);
            params.put("jlts", jlts);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);

    }




    /**
     * 获取交易流水号
     */
    public static Observable<String> getEndowmntQfOrderNo(String token, String sbjg, String sbid, String count, String amt) {
        Retrofit retrofit = getRetrofit();
        SbjfEndowmntPaymentTn serv = retrofit.create(SbjfEndowmntPaymentTn.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("sbjg", sbjg);
            // The parameter named sbid is sent under the key "pano"; count and amt stay strings.
            params.put("pano", sbid);
            params.put("count", count);
            params.put("amt", amt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);

    }

    /**
     * 获取医保欠费列表
     */
    public static Observable<String> getMedicalQf(String token, String pano, int page, int size) {
        // Unlike sbicSbcx, page and size are put as ints, so page 1 and size 10 serialise as
        // "page":1,"size":10 with no quotes.
        Retrofit retrofit = getRetrofit();
        SbjfMedicalQfQuery serv = retrofit.create(SbjfMedicalQfQuery.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("pano", pano);
            params.put("page", page);
            params.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.query(VERSION, body);

    }

    /**
     * Seven string fields, all sent as JSON strings, through SbjfMedicalPaymentTn.payment.
     */
    public static Observable<String> getMedicalPaymentTn(String token, String payType,
                                                          String sbid, String jfje, String sbjg, String wtsh, String djbh) {
        Retrofit retrofit = getRetrofit();
        SbjfMedicalPaymentTn serv = retrofit.create(SbjfMedicalPaymentTn.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("payType", payType);
            params.put("sbid", sbid);
            params.put("jfje", jfje);
            params.put("sbjg", sbjg);
            params.put("wtsh", wtsh);
            params.put("djbh", djbh);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);
    }

    /**
     * 医保欠费获取流水号
     */
    public static Observable<String> getMedicalQfOrderNo(String token, String pano,String jfje, String sbjg, String wtsh, String djbh) {
        // Same endpoint as getMedicalPaymentTn, but it sends pano instead of sbid and payType.
        Retrofit retrofit = getRetrofit();
        SbjfMedicalPaymentTn serv = retrofit.create(SbjfMedicalPaymentTn.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("pano", pano);
            params.put("jfje", jfje);
            params.put("sbjg", sbjg);
            params.put("wtsh", wtsh);
            params.put("djbh", djbh);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);
    }


    /**
     * Builds the payment envelope with fixed values and a literal appId "111" rather than APPID.
     * Here extend is a nested JSON object, not encrypted, and txnAmt is an int, so 500 goes out as
     * the number 500.
     */
    public static Observable<String> getSbPayTn(String userName, int jfje) {
        Retrofit retrofit = getRetrofit();
        SbjfMedicalPaymentTn serv = retrofit.create(SbjfMedicalPaymentTn.class);

        JSONObject params = new JSONObject();
        try {
            params.put("version","1.0.1");
            params.put("encoding","UTF-8");
            params.put("appId","111");
            params.put("signMethod", "00");
            params.put("signature", "");
            params.put("timestamp", "" + System.currentTimeMillis());
            params.put("txnType", "00");
            params.put("txnSubType", "00");
            JSONObject extend = new JSONObject();
            extend.put("userName", userName);
            extend.put("merId","");
            extend.put("payType","01");
            extend.put("txnAmt",jfje);
            extend.put("orderType","01");
            // orderExtend is always an empty object in this call; getOrderUnionPaymentTn fills it
            // for one order type.
            extend.put("orderExtend", new JSONObject());
            params.put("extend", extend);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);
    }

    /**
     * Envelope with APPID and txnType "01". extend holds userName and tn and is replaced by the
     * string that RSAHelper.encrypt returns.
     */
    public static Observable<String> getSbPaymentInit(Context context, String tn, String userName) {
        Retrofit retrofit = getRetrofit();
        SbjfSbPay serv = retrofit.create(SbjfSbPay.class);

        JSONObject params = new JSONObject();
        try {
            params.put("version", "1.0.1");
            params.put("encoding","UTF-8");
            params.put("appId", APPID);
            params.put("signMethod", "00");
            params.put("signature", "");
            params.put("timestamp", "" + System.currentTimeMillis());
            params.put("txnType", "01");
            params.put("txnSubType", "00");
            JSONObject extend = new JSONObject();
            extend.put("userName", userName);
            extend.put("tn", tn);

            try {
                String encrypt = RSAHelper.encrypt(context, extend.toString());
                params.put("extend", encrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.init(VERSION, body);
    }

    /**
     * Same envelope as getSbPaymentInit but with txnType "02", and it goes through the same
     * SbjfSbPay.init method. The encrypted extend carries payId, tn and pasv.
     */
    public static Observable<String> getSbPaymentPay(Context context, String tn, String payId, String pasv) {
        Retrofit retrofit = getRetrofit();
        SbjfSbPay serv = retrofit.create(SbjfSbPay.class);

        JSONObject params = new JSONObject();
        try {
            params.put("version", "1.0.1");
            params.put("encoding","UTF-8");
            params.put("appId", APPID);
            params.put("signMethod", "00");
            params.put("signature", "");
            params.put("timestamp", "" + System.currentTimeMillis());
            params.put("txnType", "02");
            params.put("txnSubType", "00");
            JSONObject extend = new JSONObject();
            extend.put("payId", payId);
            extend.put("tn", tn);
            extend.put("pasv", pasv);
            try {
                String encrypt = RSAHelper.encrypt(context, extend.toString());
                params.put("extend", encrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.init(VERSION, body);
    }


    /**
     * edata is appended after "data=" exactly as given, with no JSON building or encoding. This
     * builds its own SdkCards proxy instead of reusing the cached one from sdkCards().
     */
    public static Observable<String> sdkCards2(String edata) {
        Retrofit retrofit = getRetrofit();
        SdkCards serv = retrofit.create(SdkCards.class);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + edata);
        return serv.cards(VERSION, body);
    }


    /**
     * Token-only body for PayOrders.orders; getOrderDetail and getMyOrderPaymentTn use the same
     * interface's info and payment methods.
     */
    public static Observable<String> payOrders(String token) {
        Retrofit retrofit = getRetrofit();
        PayOrders serv = retrofit.create(PayOrders.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.orders(VERSION, body);

    }

    /**
     * Gson body with token and orderNo, sent to PayOrders.info.
     */
    public static Observable<String> getOrderDetail(String token, String orderNo) {
        Retrofit retrofit = getRetrofit();
        PayOrders serv = retrofit.create(PayOrders.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("orderNo", orderNo);
        String data = new Gson().toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.info(VERSION, body);
    }

    /**
     * Built with org.json rather than Gson; payTp is passed through unchanged.
     */
    public static Observable<String> getMyOrderPaymentTn(String token, String orderNo, String payTp) {
        Retrofit retrofit = getRetrofit();
        PayOrders serv = retrofit.create(PayOrders.class);

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("orderNo", orderNo);
            params.put("payTp", payTp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.payment(VERSION, body);
    }

    /**
     * Envelope like getSbPaymentInit, with txnType "00" and payType "00". The extend object is
     * RSA-encrypted before sending, and txnAmt stays a string.
     */
    public static Observable<String> getOrderUnionPaymentTn(Context context, String userName,
                                                            String merId, String orderType, String txnAmt) {
        Retrofit retrofit = getRetrofit();
        SbjfSbPay serv = retrofit.create(SbjfSbPay.class);

        JSONObject params = new JSONObject();
        try {
            params.put("version","1.0.1");
            params.put("encoding","UTF-8");
            params.put("appId",APPID);
            params.put("signMethod", "00");
            params.put("signature", "");
            params.put("timestamp", "" + System.currentTimeMillis());
            params.put("txnType", "00");
            params.put("txnSubType", "00");
            JSONObject extend = new JSONObject();
            extend.put("userName", userName);
            extend.put("merId",merId);
            extend.put("payType","00");
            extend.put("txnAmt",txnAmt);
            extend.put("orderType", orderType);


            // orderType must be non-null: equals is called on it, and a NullPointerException is
            // not caught by either catch block. "00" gets orderExtend {"genre":"XF"}, while any
            // other type gets {}.
            if (orderType.equals("00")) {
                JSONObject genre = new JSONObject();
                genre.put("genre", "XF");
                extend.put("orderExtend", genre);
            } else {
                extend.put("orderExtend", new JSONObject());
            }

            try {
                String encrypt = RSAHelper.encrypt(context, extend.toString());
                params.put("extend", encrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String data = params.toString();
        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.init(VERSION, body);
    }


    /**
     * Gson body with token, idno and genre, sent to SbjfSbid.getSbids.
     */
    public static Observable<String> getSbids(String token, String idno, String genre) {
        Retrofit retrofit = getRetrofit();
        SbjfSbid serv = retrofit.create(SbjfSbid.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("idno", idno);
        params.put("genre", genre);
        String data = new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), "data=" + data);
        return serv.getSbids(VERSION, body);
    }

    public static Observable<String> getTokenList(String token) {
        Retrofit retrofit = getRetrofit();
        CupToken serv = retrofit.create(CupToken.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The body is not a "data=" form field. It starts with a path and query text whose version
        // is the literal "v1", independent of the VERSION argument, followed by the JSON, e.g.
        // /Cup/TokenList?version=v1&appid=111111&data={"token":"t"}.
        String data = "/Cup/TokenList?version=v1&appid=111111&data=" + new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), data);
        return serv.tokenList(VERSION, body);
    }

    /**
     * Maps id to certifId, name to customerNm and mobile to phoneNo; certifTp is always "01". The
     * body uses the same path-prefixed layout as getTokenList.
     */
    public static Observable<String> openToken(String token, String id, String mobile, String accNo, String name) {
        Retrofit retrofit = getRetrofit();
        CupToken serv = retrofit.create(CupToken.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("certifTp", "01");
        params.put("certifId", id);
        params.put("customerNm", name);
        params.put("phoneNo", mobile);
        params.put("accNo", accNo);

        String data = "/Cup/OpenToken?version=v1&appid=111111&data=" + new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), data);
        return serv.openToken(VERSION, body);
    }

    /**
     * Sends token and accNo in the path-prefixed body layout used by getTokenList.
     */
    public static Observable<String> closeToken(String token, String accNo) {
        Retrofit retrofit = getRetrofit();
        CupToken serv = retrofit.create(CupToken.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("accNo", accNo);

        String data = "/Cup/CloseToken?version=v1&appid=111111&data=" + new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), data);
        return serv.closeToken(VERSION, body);
    }

    /**
     * Same token and accNo body as closeToken, but prefixed with the C2BApplyQrNo path and sent
     * through CupToken.payQrCode.
     */
    public static Observable<String> payQrCode(String token, String accNo) {
        Retrofit retrofit = getRetrofit();
        CupToken serv = retrofit.create(CupToken.class);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("accNo", accNo);

        String data = "/Cup/C2BApplyQrNo?version=v1&appid=111111&data=" + new Gson().toJson(params);

        RequestBody body = RequestBody.create(MediaType.parse(CONTENTTYPE), data);
        return serv.payQrCode(VERSION, body);
    }
}
