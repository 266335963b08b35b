/*
 * Builds order requests. Most use the session token from MyPreference; the union payment request
 * sends the stored user's phone instead. Each method sends a START action. getOrders hands its
 * response to doRequest for the NEXT action. The other methods return Observables that turn the
 * raw response into an OrderDetailModel, a pay number or a transaction number, and leave
 * subscribing and error reporting to the caller. getOrderDetail and getMyOrderPaymentTn deliver on
 * the main thread, while getOrderUnionPaymentTn does not switch threads.
 */
package com.briravel.yxsi.action;

import android.content.Context;

import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.OrderDetailModel;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.util.RSAHelper;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrdersAction extends CommonActionCreater {

    private static final String tag = OrdersAction.class.getName();

    public void getOrders() {
        dispatch(new Action(ActionType.FETCH_PAY_ORDERS, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.payOrders(token);

        doRequest(observable, ActionType.FETCH_PAY_ORDERS);
    }

    /**
     * Parses the trimmed data section into an OrderDetailModel; a null model becomes an error
     * carrying the server message instead of an emission.
     */
    public Observable<OrderDetailModel> getOrderDetail(String orderNo) {
        dispatch(new Action(ActionType.FETCH_PAY_ORDER_DETAIL, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getOrderDetail(token, orderNo);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<OrderDetailModel>>() {
                    @Override
                    public Observable<OrderDetailModel> call(String s) {
                        NetworkHelper nh = new NetworkHelper(s);
                        String json = nh.getDataTrim();
                        OrderDetailModel odm = NetworkHelper.fromJson(json, OrderDetailModel.class);
                        return odm != null ? Observable.just(odm) : Observable.error(new Exception(nh.getMessage()));
                    }
                });
    }

    /**
     * Emits the payNo field read by getStringValue without checking the result code.
     */
    public Observable<String> getMyOrderPaymentTn(String orderNo, final String payTp) {
        dispatch(new Action(ActionType.FETCH_PAY_ORDER_TN, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getMyOrderPaymentTn(token, orderNo, payTp);
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NetworkHelper networkHelper = new NetworkHelper(s);
                        String payNo = networkHelper.getStringValue("payNo");
                        return Observable.just(payNo);
                    }
                });
    }

    /**
     * No observeOn is applied, so the decryption and the emitted tn reach the subscriber on an io
     * thread; a caller that touches views must switch to the main thread.
     */
    public Observable<String> getOrderUnionPaymentTn(final Context context, String merId, String orderType, String txnAmt) {
        dispatch(new Action(ActionType.FETCH_ORDER_UNION_PAYMENT_TN, Action.START));
        String userName = MyPreference.getInstance().getUserInfo().getPhone();
        Observable<String> observable = Service.getOrderUnionPaymentTn(context, userName, merId, orderType, txnAmt);
        return observable.subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        NetworkHelper nh = new NetworkHelper(s);
                        Observable<String> ret;
                        if (nh.getResult() == 200) {
                            try {
                                String rst = null;
                                // extend is read from the top level of the raw response string s.
                                JSONObject object = new JSONObject(s);
                                String extend = object.getString("extend");
                                // Any failure from decryption onward, including a missing tn or
                                // decrypted text that is not JSON, becomes an ApiException with
                                // PARSE_ERROR. The outer catch sees only a body that is not JSON
                                // or has no extend field.
                                try {
                                    // RSAHelper.decrypt takes the context along with the
                                    // ciphertext, and its result must be a JSON object holding tn.
                                    rst = RSAHelper.decrypt(context, extend);
                                    JSONObject extendJson = new JSONObject(rst);
                                    String tn = extendJson.getString("tn");

                                    ret = Observable.just(tn);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ret = Observable.error(new ApiException(e, ApiException.PARSE_ERROR));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ret = Observable.error(new Exception("获取凭证失败"));
                            }
                        } else {
                            // A non-200 result code stops here, before any decryption, and the
                            // error carries the server message.
                            ret = Observable.error(new Exception(nh.getMessage()));
                        }
                        return ret;
                    }
                });
    }
}
