/*
 * Plain bean of ten string fields whose own comments give their meaning. Each getter returns the
 * stored text unchanged and each setter stores it, with no validation or defaults, so unset fields
 * stay null.
 */
package com.briravel.yxsi.model;

public class InjuryHistory {
    private String DWMC; //单位名称
    private String KSNY; //开始年月
    private String ZZNY; //终止年月
    /**
     * The month count is kept as text, so callers must parse it before doing arithmetic with it.
     */
    private String YS; //月数
    private String XZLX; //险种类型
    /**
     * Amount fields such as this one are also strings, so no number format or unit is enforced
     * here.
     */
    private String JFJS; //缴费基数
    private String GRJFJE; //个人缴费金额
    private String HRZHJE; //划入账户金额
    private String HRTCJE; //划入统筹金额
    private String BZ; //备注

    public String getDWMC() {
        return DWMC;
    }

    public void setDWMC(String DWMC) {
        this.DWMC = DWMC;
    }

    public String getKSNY() {
        return KSNY;
    }

    public void setKSNY(String KSNY) {
        this.KSNY = KSNY;
    }

    public String getZZNY() {
        return ZZNY;
    }

    public void setZZNY(String ZZNY) {
        this.ZZNY = ZZNY;
    }

    public String getYS() {
        return YS;
    }

    public void setYS(String YS) {
        this.YS = YS;
    }

    public String getXZLX() {
        return XZLX;
    }

    public void setXZLX(String XZLX) {
        this.XZLX = XZLX;
    }

    public String getJFJS() {
        return JFJS;
    }

    public void setJFJS(String JFJS) {
        this.JFJS = JFJS;
    }

    public String getGRJFJE() {
        return GRJFJE;
    }

    public void setGRJFJE(String GRJFJE) {
        this.GRJFJE = GRJFJE;
    }

    public String getHRZHJE() {
        return HRZHJE;
    }

    public void setHRZHJE(String HRZHJE) {
        this.HRZHJE = HRZHJE;
    }

    public String getHRTCJE() {
        return HRTCJE;
    }

    public void setHRTCJE(String HRTCJE) {
        this.HRTCJE = HRTCJE;
    }

    public String getBZ() {
        return BZ;
    }

    public void setBZ(String BZ) {
        this.BZ = BZ;
    }
}
