/*
 * Plain bean of ten private string fields with matching getters and setters and no logic. Nothing
 * is validated or defaulted, so any field not set stays null. Field names are kept exactly as
 * written, including the three with underscores, whose accessors also keep the underscore, such as
 * getMer_cd.
 */
package com.briravel.yxsi.model;

public class Sbcards {
    private String cardType;
    private String rcvIns;
    private String cardNo;
    /**
     * A field separate from cardNo; its accessors are getSetCardNo and setSetCardNo, with the
     * prefix repeated because the field name starts with "set".
     */
    private String setCardNo;
    private String idNo;
    private String cardHolder;
    /**
     * Kept as raw text; no time format is parsed or checked here.
     */
    private String bindTm;
    private String mer_cd;
    private String mer_ln;
    private String ter_id;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getRcvIns() {
        return rcvIns;
    }

    public void setRcvIns(String rcvIns) {
        this.rcvIns = rcvIns;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getSetCardNo() {
        return setCardNo;
    }

    public void setSetCardNo(String setCardNo) {
        this.setCardNo = setCardNo;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getBindTm() {
        return bindTm;
    }

    public void setBindTm(String bindTm) {
        this.bindTm = bindTm;
    }

    public String getMer_cd() {
        return mer_cd;
    }

    public void setMer_cd(String mer_cd) {
        this.mer_cd = mer_cd;
    }

    public String getMer_ln() {
        return mer_ln;
    }

    public void setMer_ln(String mer_ln) {
        this.mer_ln = mer_ln;
    }

    public String getTer_id() {
        return ter_id;
    }

    public void setTer_id(String ter_id) {
        this.ter_id = ter_id;
    }
}
