/*
 * Serializable summary of one order in package-private fields with plain accessors. Two methods
 * derive values from codes: getPayStText turns the payment state into a label, and getTp reduces
 * the order type to a two-digit code. Here backSt and logSt are ints, unlike the string fields of
 * the same names in OrderDetailModel.
 */
package com.briravel.yxsi.model;

import java.io.Serializable;

public class OrderModel implements Serializable {
    String orderTp;
    /*订单类型
    XF消费，PA缴费，BX保险类，SP购物*/
    String orderNo; //订单号
    String orderTm; //下单时间
    /**
     * The existing unit comment means a value of 1234 is 12.34 yuan; no conversion method exists
     * in this class.
     */
    int orderAmt; //订单金额（单位：分）
    String orderMark; //订单标识

    String merCd; //商户号
    String merName; //商户名称
    String extend; //预留区

    int paySt; //交易状态
    /**
     * Stored as an int, so an unset value reads as 0 rather than null.
     */
    int backSt; //返回时状态
    String backTm; //返回时时间
    int logSt; //卡券状态

    public String getOrderTp() {
        return orderTp;
    }

    public void setOrderTp(String orderTp) {
        this.orderTp = orderTp;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTm() {
        return orderTm;
    }

    public void setOrderTm(String orderTm) {
        this.orderTm = orderTm;
    }

    public int getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(int orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getOrderMark() {
        return orderMark;
    }

    public void setOrderMark(String orderMark) {
        this.orderMark = orderMark;
    }

    public String getMerCd() {
        return merCd;
    }

    public void setMerCd(String merCd) {
        this.merCd = merCd;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public int getPaySt() {
        return paySt;
    }

    /**
     * Same mapping as in OrderDetailModel: 0 to 3 give a label and any other number gives null. An
     * unset paySt of 0 reads as paid.
     */
    public String getPayStText() {
        String text=null;
        switch (paySt){
            case 0:
                text="已支付";
                break;
            case 1:
                text="未支付";
                break;
            case 2:
                text="退款中";
                break;
            case 3:
                text="已退款";
                break;
        }
        return text;
    }

    public void setPaySt(int paySt) {
        this.paySt = paySt;
    }

    public int getBackSt() {
        return backSt;
    }

    public void setBackSt(int backSt) {
        this.backSt = backSt;
    }

    public String getBackTm() {
        return backTm;
    }

    public void setBackTm(String backTm) {
        this.backTm = backTm;
    }

    public int getLogSt() {
        return logSt;
    }

    public void setLogSt(int logSt) {
        this.logSt = logSt;
    }
    /**
     * Only XF and PA are told apart: XF gives "00" and PA gives "01". BX, SP and any other code
     * fall to the default and also give "00". A null orderTp throws NullPointerException from the
     * String switch.
     */
    public String getTp(){
        String tp;
        switch (orderTp){
            case "XF":
                tp="00";
                break;
            case "PA":
                tp="01";
                break;
            default:
                tp="00";
                break;
        }
        return tp;
    }
}
