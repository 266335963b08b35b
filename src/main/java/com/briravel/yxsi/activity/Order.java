/*
 * Plain holder for one payment order's identifiers, time, amount, description and token.
 */
package com.briravel.yxsi.activity;

class Order {
    public String orderId;
    public String txnTime;
    public int txnAmt;
    public String merId;
    public String merNm;
    public String orderDescr;
    public String tn;
}
