/*
 * Read-only record of four string fields and two amounts; there are no setters, so values only
 * come from whatever builds the object.
 */
package com.briravel.yxsi.model;

public class SbjfMedicalPersonModel {
    private String idno;// -------身份证号
    private String hzmc;// ------缴费人姓名
    private String qsny;// -------起始年月
    private String zzny;// -------终止年月
    /**
     * Both amounts are int, so they hold whole numbers only, with no fractional part.
     */
    private int yjje;// -------应缴金额
    private int znje;// -------滞纳金额

    public String getIdno() {
        return idno;
    }

    public String getHzmc() {
        return hzmc;
    }

    public String getQsny() {
        return qsny;
    }

    public String getZzny() {
        return zzny;
    }

    public int getYjje() {
        return yjje;
    }

    public int getZnje() {
        return znje;
    }
}
