/*
 * Bean of three package-private string fields, sbid, idno and sbnm, each with a plain getter and
 * setter and no logic or defaults, so unset fields stay null.
 */
package com.briravel.yxsi.model;

public class SbidModel {
    String sbid;
    String idno;
    String sbnm;

    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid) {
        this.sbid = sbid;
    }

    public String getIdno() {
        return idno;
    }

    public void setIdno(String idno) {
        this.idno = idno;
    }

    public String getSbnm() {
        return sbnm;
    }

    public void setSbnm(String sbnm) {
        this.sbnm = sbnm;
    }
}
