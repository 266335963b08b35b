/*
 * Serializable record of one payment line, with String fields such as the registration and ID
 * numbers and the start and end months, and int fields for the head count, the amount due and a
 * late-fee amount. Every field is a String or an int with a plain getter and setter, so Java
 * serialization needs nothing beyond the marker interface.
 */
package com.briravel.yxsi.model;

import java.io.Serializable;

public class SbjfMedicalModel implements Serializable {
    private String djbh;// --------登记编号
    private String wtsh;// --------委托书号
    private String sbid;// ------社保编号
    private String idno;// -------身份证号
    private String hzmc;// ------缴费人姓名
    private String xzdm;// ------险种代码
    private String dwmc;// ------单位名称
    private String sbjg;
    /**
     * The start and end months are plain Strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String qsny;// -------起始年月
    private String zzny;// -------终止年月
    private int jfrs;// -------缴费人数
    /**
     * Int fields default to 0, so an amount that was never set cannot be told apart from a real
     * zero.
     */
    private int yjje;// -------应缴金额
    /**
     * One int covers all three cases its note lists; nothing in this class records which case a
     * given value belongs to.
     */
    private int znje;// ------- 本次少缴该滞纳金额/本次超期滞纳该超期滞纳金/本次超缴该超期滞纳金

    public String getWtsh() {
        return wtsh;
    }

    public void setWtsh(String wtsh) {
        this.wtsh = wtsh;
    }

    public String getDjbh() {
        return djbh;
    }

    public void setDjbh(String djbh) {
        this.djbh = djbh;
    }

    public int getYjje() {
        return yjje;
    }

    public void setYjje(int yjje) {
        this.yjje = yjje;
    }

    public int getZnje() {
        return znje;
    }

    public void setZnje(int znje) {
        this.znje = znje;
    }

    public int getJfrs() {
        return jfrs;
    }

    public void setJfrs(int jfrs) {
        this.jfrs = jfrs;
    }

    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid) {
        this.sbid = sbid;
    }

    public String getXzdm() {
        return xzdm;
    }

    public void setXzdm(String xzdm) {
        this.xzdm = xzdm;
    }

    public String getSbjg() {
        return sbjg;
    }

    public void setSbjg(String sbjg) {
        this.sbjg = sbjg;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getHzmc() {
        return hzmc;
    }

    public void setHzmc(String hzmc) {
        this.hzmc = hzmc;
    }

    public String getQsny() {
        return qsny;
    }

    public void setQsny(String qsny) {
        this.qsny = qsny;
    }

    public String getZzny() {
        return zzny;
    }

    public void setZzny(String zzny) {
        this.zzny = zzny;
    }
}
