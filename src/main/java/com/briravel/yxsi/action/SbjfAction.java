/*
 * Builds the requests for the payment flow. sbid, getSbids and the two query methods dispatch
 * START and hand one Service request to doRequest, while getMedicalQfPerson sends a JSON-packed
 * form through doRequestByKV. The payment methods instead return an Observable for the caller to
 * subscribe to. Each dispatches only a START action, then unwraps the response into a tn or order
 * number taken from the data field, or into a value RSA-decrypted from the extend field of the raw
 * response. A non-200 result or a parse or decryption failure becomes an error on the returned
 * Observable rather than a dispatched action.
 */
package com.briravel.yxsi.action;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.melvetix.redux.Action;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.reducer.SbjfMedicalJfrsReducer;
import com.briravel.yxsi.service.ApiException;
import com.briravel.yxsi.service.NetworkHelper;
import com.briravel.yxsi.service.Service;
import com.briravel.yxsi.util.MyPreference;
import com.briravel.yxsi.util.RSAHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SbjfAction extends CommonActionCreater {
    private static final String tag = SbjfAction.class.getName();

    /**
     * Sends the same Service.addSbid request as SbidAction.add, but under FETCH_SBJF_SBID, so its
     * result reaches a different listener.
     */
    public void sbid(String sbid, String pw) {
        dispatch(new Action(ActionType.FETCH_SBJF_SBID, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.addSbid(token, sbid, pw);
        doRequest(observable, ActionType.FETCH_SBJF_SBID);
    }

    public void getSbids(String idno, String genre) {
        dispatch(new Action(ActionType.FETCH_SBJF_SBIDS, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getSbids(token, idno, genre);
        doRequest(observable, ActionType.FETCH_SBJF_SBIDS);
    }


    public void getEndowmntQf(String pano) {
        dispatch(new Action(ActionType.FETCH_SBJF_ENDOWMNT_QUERY, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getSbjfEndowmntQf(token, pano);
        doRequest(observable, ActionType.FETCH_SBJF_ENDOWMNT_QUERY);
    }

    /**
     * page and size are forwarded unchanged; this class sets no page size of its own.
     */
    public void getMedicalQf(String pano, int page, int size) {
        dispatch(new Action(ActionType.FETCH_SBJF_MEDICAL_QUERY, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service.getMedicalQf(token, pano, page, size);
        doRequest(observable, ActionType.FETCH_SBJF_MEDICAL_QUERY);
    }

    /**
     * Unlike the other methods in this class, it dispatches no START action before the request.
     */
    public void getMedicalQfPerson(String pano, int page, int size) {
        String token = MyPreference.getInstance().getToken();
        // The four parameters are packed into one JSON object whose text is sent as the single
        // form field data; pano P1, page 1 and size 10 give text like
        // {"token":"…","pano":"P1","page":1,"size":10}.
        JSONObject jbj = new JSONObject();
        Map<String, String> reqMap = new HashMap<>();
        try {
            jbj.put("token", token);
            jbj.put("pano", pano);
            jbj.put("page", page);
            jbj.put("size", size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reqMap.put("data", jbj.toString());
        // The TypeToken gives doRequestByKV the element type List<SbjfMedicalJfrsReducer.JsonBean>
        // for the response data, and the path carries its version and appid in the query string.
        doRequestByKV("sbjf/freecxd?version=v1&appid=111111", reqMap,
                new TypeToken<List<SbjfMedicalJfrsReducer.JsonBean>>() {
                }.getType(),
                ActionType.FETCH_SBJF_MEDICAL_PERSON_QUERY);
    }

    /**
     * Only the START action is dispatched here, and no NEXT follows from this method; the tn or
     * the error reaches only whoever subscribes to the returned Observable.
     */
    public Observable<String> getEndowmntPaymentTn(String payType, String sbid, String jfje,
                                                   String skdw, String jtbh, String jlts) {
        dispatch(new Action(ActionType.FETCH_SBJF_ENDOWMNT_PAYMENT, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service
                .getEndowmntPaymentTn(token, payType, sbid, jfje, skdw, jtbh, jlts);
        // This chain adds no observeOn, unlike the order-number methods, which switch to the main
        // thread before parsing.
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                String json = helper.getData();
                                // The data string is treated as wrapped in one outer pair of
                                // characters, such as a one-element array, and its first and last
                                // characters are cut off. For example, [{"tn":"T1"}] becomes
                                // {"tn":"T1"} and T1 is emitted.
                                JSONObject j = new JSONObject(json.substring(1, json.length() - 1));
                                String tn = j.getString("tn");
                                observable = Observable.just(tn);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new Exception("获取凭证失败"));
                            }
                        } else {
                            observable = Observable.error(new Exception(helper.getMessage()));
                        }
                        return observable;
                    }
                });
    }

    public Observable<String> getEndowmntQfOrderNo(String sbjg,
                                                   String sbid,
                                                   String count,
                                                   String amt) {
        // Dispatches the same START action type as getEndowmntPaymentTn, so listeners see both
        // steps of the endowment payment under FETCH_SBJF_ENDOWMNT_PAYMENT.
        dispatch(new Action(ActionType.FETCH_SBJF_ENDOWMNT_PAYMENT, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service
                .getEndowmntQfOrderNo(token, sbjg, sbid, count, amt);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                String json = helper.getData();
                                // Same unwrapping as the tn methods, but reading orderNo:
                                // [{"orderNo":"O1"}] yields O1.
                                JSONObject j = new JSONObject(json.substring(1, json.length() - 1));
                                String orderno = j.getString("orderNo");
                                observable = Observable.just(orderno);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new Exception("获取订单失败"));
                            }
                        } else {
                            // A non-200 result gives the same fixed message as a parse failure, so
                            // the server's own message is not passed on.
                            observable = Observable.error(new Exception("获取订单失败"));
                        }
                        return observable;
                    }
                });
    }

    public Observable<String> getMedicalPaymentTn(String payType, String sbid, String jfje,
                                                  String sbjg, String wtsh, String djbh) {
        // Mirrors getEndowmntPaymentTn with the medical parameters and the
        // FETCH_SBJF_MEDICAL_PAYMENT START action; parsing, threading and error handling are the
        // same.
        dispatch(new Action(ActionType.FETCH_SBJF_MEDICAL_PAYMENT, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service
                .getMedicalPaymentTn(token, payType, sbid, jfje, sbjg, wtsh, djbh);
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                String json = helper.getData();
                                JSONObject j = new JSONObject(json.substring(1, json.length() - 1));
                                String tn = j.getString("tn");
                                observable = Observable.just(tn);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new Exception("获取凭证失败"));
                            }
                        } else {
                            observable = Observable.error(new Exception(helper.getMessage()));
                        }
                        return observable;
                    }
                });
    }

    public Observable<String> getMedicalQfOrderNo(String pano,
                                                  String jfje,
                                                  String sbjg,
                                                  String wtsh,
                                                  String djbh) {
        // Mirrors getEndowmntQfOrderNo, including parsing on the main thread and one fixed error
        // message for every failure.
        dispatch(new Action(ActionType.FETCH_SBJF_MEDICAL_PAYMENT, Action.START));
        String token = MyPreference.getInstance().getToken();
        Observable<String> observable = Service
                .getMedicalQfOrderNo(token, pano, jfje, sbjg, wtsh, djbh);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                String json = helper.getData();
                                JSONObject j = new JSONObject(json.substring(1, json.length() - 1));
                                String orderno = j.getString("orderNo");
                                observable = Observable.just(orderno);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new Exception("获取订单失败"));
                            }
                        } else {
                            observable = Observable.error(new Exception("获取订单失败"));
                        }
                        return observable;
                    }
                });
    }

    /**
     * context is final because the decryption step inside flatMap needs it for RSAHelper.
     */
    public Observable<String> getSbPaymentInit(final Context context,
                                               String tn) {
        dispatch(new Action(ActionType.FETCH_SBJF_SB_PAY_INIT, Action.START));
        // The phone comes from the cached user info, not from a parameter, and no token is sent
        // with this request.
        String phone = MyPreference.getInstance().getUserInfo().getPhone();
        Observable<String> observable = Service
                .getSbPaymentInit(context, tn, phone);
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                // Unlike the tn and order methods, the extend field is read from
                                // the whole raw response s rather than from helper.getData(), then
                                // RSA-decrypted and emitted alone.
                                JSONObject json = new JSONObject(s);
                                String rsa = json.getString("extend");
                                try {
                                    String decrypted = RSAHelper.decrypt(context, rsa);
                                    observable = Observable.just(decrypted);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    observable = Observable.error(new ApiException(e, ApiException.PARSE_ERROR));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new ApiException(e, ApiException.PARSE_ERROR));
                            }
                        } else {
                            observable = Observable.error(new Exception(helper.getMessage()));
                        }
                        return observable;
                    }
                });
    }

    public Observable<String> getSbPaymentPay(final Context context,
                                              String tn,
                                              String payId,
                                              String pasv) {
        // This request uses neither the token nor the phone, and like the tn methods its chain
        // adds no observeOn.
        dispatch(new Action(ActionType.FETCH_SBJF_SB_PAY_PAY, Action.START));
        Observable<String> observable = Service
                .getSbPaymentPay(context, tn, payId, pasv);
        return observable
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String s) {
                        Observable<String> observable;
                        NetworkHelper helper = new NetworkHelper(s);
                        if (helper.getResult() == 200) {
                            try {
                                JSONObject json = new JSONObject(s);
                                String rsa = json.getString("extend");
                                try {
                                    String decrypted = RSAHelper.decrypt(context, rsa);
                                    // The decrypted value replaces extend in place, and the whole
                                    // response object is emitted as text, so
                                    // {…,"extend":"<cipher>"} becomes {…,"extend":"<plain>"};
                                    // getSbPaymentInit emits only the decrypted value.
                                    json.put("extend", decrypted);
                                    observable = Observable.just(json.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    observable = Observable.error(new ApiException(e, ApiException.PARSE_ERROR));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                observable = Observable.error(new ApiException(e, ApiException.PARSE_ERROR));
                            }
                        } else {
                            observable = Observable.error(new Exception(helper.getMessage()));
                        }
                        return observable;
                    }
                });
    }
}
