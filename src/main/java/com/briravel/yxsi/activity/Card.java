/*
 * Public-field holder for one card's payment details, with every value kept as a string.
 */
package com.briravel.yxsi.activity;

class Card {
    public String payId;
    public String rcvIns;
    public String needPasv;
    public String idno;
    public String cardNo;
    public String cardHolder;
    public String cardTp;
}
