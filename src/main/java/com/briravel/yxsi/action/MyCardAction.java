/*
 * Builds the card-token requests (list, open, close) and fetches a pay code that is drawn both as
 * a CODE_128 barcode and as a QR bitmap. Each method reads the session token from MyPreference.
 * getTokenList sends the NEXT action through doRequest2, and openToken2 leaves both START and NEXT
 * to doRequestByKV. openToken, closeToken and payQrCode send only START and return the Observable,
 * so the caller subscribes and reports the outcome.
 */
package com.briravel.yxsi.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melvetix.redux.Action;
import com.melvetix.util.UIUtil;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.CupOpenResult;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyCardAction extends CommonActionCreater {

    private static final String tag = MyCardAction.class.getName();

    /**
     * START is sent here and NEXT by doRequest2, which also returns the shared response for the
     * caller's own handling.
     */
    public Observable<String> getTokenList() {
        dispatch(new Action(ActionType.FETCH_CUP_TOKEN_LIST, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getTokenList(token);

        return doRequest2(observable, ActionType.FETCH_CUP_TOKEN_LIST);
    }

    /**
     * Only START is dispatched; the returned Observable has no schedulers applied, so the caller
     * chooses threads, subscribes and reports the outcome.
     */
    public Observable<String> openToken(String id, String mobile, String accNo, String name) {
        dispatch(new Action(ActionType.FETCH_CUP_OPEN_TOKEN, Action.START));
        String token = MyPreference.getInstance().getToken();

        return Service.openToken(token, id, mobile, accNo, name);
    }

    /**
     * Sends the same details as openToken, but as one JSON data field through doRequestByKV. That
     * helper sends both START and NEXT for FETCH_CUP_OPEN_TOKEN, with a List<CupOpenResult>
     * payload on success.
     */
    public void openToken2(String id, String mobile, String accNo, String name) {
        String token = MyPreference.getInstance().getToken();

        JSONObject data = new JSONObject();
        Map<String, String> params = new HashMap<>();
        try {
            data.put("token", token);
            data.put("certifTp", "01");
            data.put("certifId", id);
            data.put("customerNm", name);
            data.put("phoneNo", mobile);
            data.put("accNo", accNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("data", data.toString());

        doRequestByKV("Cup/OpenToken?version=v1&appid=111111", params, new TypeToken<List<CupOpenResult>>(){}.getType(), ActionType.FETCH_CUP_OPEN_TOKEN);
    }

    /**
     * Like openToken, this sends only START and leaves subscribing and threading to the caller.
     */
    public Observable<String> closeToken(String accNo) {
        dispatch(new Action(ActionType.FETCH_CUP_CLOSE_TOKEN, Action.START));

        String token = MyPreference.getInstance().getToken();
        return Service.closeToken(token, accNo);

    }

    /**
     * Returns null when ZXing cannot encode qrNo in the given format. Width and height are passed
     * through UIUtil.dpTopx before encoding, and the matrix, the pixel array and the bitmap all
     * use the returned sizes.
     */
    private Bitmap genQrcode(Activity context, String qrNo, BarcodeFormat barcodeFormat, int width, int height ) {
        MultiFormatWriter writer = new MultiFormatWriter();
        Bitmap bitmap = null;
        Hashtable<EncodeHintType, String> hst = new Hashtable<>();
        // This hint sets the character set ZXing uses to turn qrNo into bytes.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            width = UIUtil.dpTopx(context, width);
            height = UIUtil.dpTopx(context, height);
            BitMatrix bm = writer.encode(qrNo, barcodeFormat, width, height, hst);

            // The pixels are laid out row by row: pixel (x, y) sits at y * width + x, so with
            // width 300 the point (5, 2) is index 605.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bm.get(x, y)) {
                        //黑色-0x00000000，白色-0xffffffff
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // The stride equals width because rows are packed with no padding; RGB_565 stores no
            // alpha, so the 0 entries render black.
            bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public Observable<Map<String, Object>> payQrCode(final Activity context, String accNo) {
        dispatch(new Action(58, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.payQrCode(token, accNo);

        // observeOn comes before flatMap, so parsing the response and encoding both bitmaps run on
        // the main thread, as the Log line shows.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<String, Observable<Map<String, Object>>>() {
            @Override
            public Observable<Map<String, Object>> call(String s) {
                Log.e("tag", Thread.currentThread().getName());
                NetworkHelper nh = new NetworkHelper(s);
                Observable<Map<String, Object>> result;
                if (nh.getResult() == 200) {
                    String qrNo = nh.getStringValue("qrNo");
                    String qrValidTime = nh.getStringValue("qrValidTime");

                    Bitmap barcode = genQrcode(context, qrNo, BarcodeFormat.CODE_128, 300, 80);
                    Bitmap qrcode = genQrcode(context, qrNo, BarcodeFormat.QR_CODE, 180, 180);
                    // A null from either genQrcode call means encoding failed, and the whole
                    // result becomes an error instead of a partial map.
                    if (qrcode != null && barcode != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("barcode", barcode);
                        map.put("qrcode", qrcode);
                        map.put("qrValidTime", qrValidTime);
                        result = Observable.just(map);
                    } else {
                        result = Observable.error(new Exception("解析错误"));
                    }
                } else {
                    // A non-200 result code becomes an error carrying the server message; no NEXT
                    // action is dispatched for this request here.
                    result = Observable.error(new Exception(nh.getMessage()));
                }
                return result;
            }
        });
    }
}
