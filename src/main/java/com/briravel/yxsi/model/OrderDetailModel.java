/*
 * Serializable detail view of one order, including payment options, payment info and logistics
 * lists, stored in private fields with plain accessors. Three methods turn coded values into
 * display text. The order type code maps to a Chinese label. The amount in fen becomes yuan text.
 * The payment state number maps to a status label. Codes outside the listed cases produce null
 * instead of a default label.
 */
package com.briravel.yxsi.model;

import com.melvetix.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailModel implements Serializable{
    private String orderTp; //订单类型
    private String orderNo; //订单号
    private String orderTm; //下单时间
    /**
     * Stored as whole fen; getOrderAmtText converts to yuan for display.
     */
    private int orderAmt; //订单金额（单位：分）
    private String orderMark; //订单标识
    private String merCd; //商户号
    private String merName; //商户名称
    private String extend; //预留域
    private Item items; //物品清单
    private int paySt; //交易状态
    /**
     * Each entry pairs a payment type code with its name.
     */
    private ArrayList<PayAuth> payAuth; //支付选项
    private PayInfo payInfo; //支付信息

    private String backSt; //对账状态
    private String backTm; //对账时间

    private String logSt; //物流状态
    private ArrayList<LogInfo> logInfo; //物流信息

    public String getOrderTp() {
        return orderTp;
    }

    /**
     * Covers XF, PA, BX and SP; any other code returns null. A null orderTp throws
     * NullPointerException because Java throws when switching on a null String.
     */
    public String getOrderTpText(){
        String text=null;
        switch (orderTp){
            case "XF":
                text="消费";
                break;
            case "PA":
                text="缴费";
                break;
            case "BX":
                text="保险类";
                break;
            case "SP":
                text="购物";
                break;
        }
        return text;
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

    /**
     * Converts fen to yuan and formats through StringUtil.numToString2; for example, 1234 becomes
     * 12.34 before formatting.
     */
    public String getOrderAmtText(){
        //转成元
        double num=orderAmt/100.0;
        String text= StringUtil.numToString2(num);
        return text;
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

    public Item getItems() {
        return items;
    }

    public void setItems(Item items) {
        this.items = items;
    }

    public int getPaySt() {
        return paySt;
    }

    /**
     * Values 0 to 3 map to paid, unpaid, refunding and refunded; any other number returns null. An
     * int switch cannot throw on a missing value, and an unset paySt is 0, which reads as paid.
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

    public ArrayList<PayAuth> getPayAuth() {
        return payAuth;
    }

    public void setPayAuth(ArrayList<PayAuth> payAuth) {
        this.payAuth = payAuth;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public String getBackSt() {
        return backSt;
    }

    public void setBackSt(String backSt) {
        this.backSt = backSt;
    }

    public String getBackTm() {
        return backTm;
    }

    public void setBackTm(String backTm) {
        this.backTm = backTm;
    }

    public String getLogSt() {
        return logSt;
    }

    public void setLogSt(String logSt) {
        this.logSt = logSt;
    }

    public ArrayList<LogInfo> getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(ArrayList<LogInfo> logInfo) {
        this.logInfo = logInfo;
    }

    /**
     * A payment option: a type code and its display name, both package-private strings.
     */
    public static class PayAuth implements Serializable {
        String payTp;
        String payNm;

        public String getPayTp() {
            return payTp;
        }

        public void setPayTp(String payTp) {
            this.payTp = payTp;
        }

        public String getPayNm() {
            return payNm;
        }

        public void setPayNm(String payNm) {
            this.payNm = payNm;
        }
    }

    public static class Item implements Serializable{

    }

    /**
     * Payment record of the order. Unlike the order amount, payAmt here is a string with no unit
     * enforced, and paySt is a separate field from the order-level paySt.
     */
    public static class PayInfo implements Serializable{
        private String payNo; //支付流水号
        private String accNo; //账号（划扣账号）
        private String payAmt; //支付金额
        private String payTp; //支付方式
        private String payTm; //交易时间
        private int paySt; //交易状态

        public String getPayNo() {
            return payNo;
        }

        public void setPayNo(String payNo) {
            this.payNo = payNo;
        }

        public String getAccNo() {
            return accNo;
        }

        public void setAccNo(String accNo) {
            this.accNo = accNo;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public void setPayAmt(String payAmt) {
            this.payAmt = payAmt;
        }

        public String getPayTp() {
            return payTp;
        }

        public void setPayTp(String payTp) {
            this.payTp = payTp;
        }

        public String getPayTm() {
            return payTm;
        }

        public void setPayTm(String payTm) {
            this.payTm = payTm;
        }

        public int getPaySt() {
            return paySt;
        }

        public void setPaySt(int paySt) {
            this.paySt = paySt;
        }
    }

    public static class LogInfo implements Serializable{
    }
}
