/*
 * Serializable data holder for one payment summary: two String keys (sbjg, sbid), a total amount
 * and a record count, a list of Detail rows, and a boolean for expansion. It has no logic; each
 * getter returns exactly what the matching setter stored, and nothing checks the totals against
 * the detail rows.
 */
package com.briravel.yxsi.model;

import java.io.Serializable;
import java.util.ArrayList;

public class SbjfEndowmntModel implements Serializable {
    private String sbjg;
    private String sbid;
    private int jfzje;//缴费金额=滞纳金-养老保险-全民补充-大病-稳岗
    private int jfzjl;//缴费总记录数
    /**
     * Null until setDetails is called; the getter returns the same list, so changes made through
     * it change this model.
     */
    private ArrayList<Detail> details;
    /**
     * Defaults to false and changes only through setExpanded.
     */
    private boolean isExpanded;

    public String getSbjg() {
        return sbjg;
    }

    public void setSbjg(String sbjg) {
        this.sbjg = sbjg;
    }

    public String getSbid() {
        return sbid;
    }

    public void setSbid(String sbid) {
        this.sbid = sbid;
    }

    public int getJfzje() {
        return jfzje;
    }

    public void setJfzje(int jfzje) {
        this.jfzje = jfzje;
    }

    public int getJfzjl() {
        return jfzjl;
    }

    public void setJfzjl(int jfzjl) {
        this.jfzjl = jfzjl;
    }

    public ArrayList<Detail> getDetails() {
        return details;
    }

    public void setDetails(ArrayList<Detail> details) {
        this.details = details;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }



    /**
     * Must stay Serializable because serializing the outer model also writes every element of
     * details; a non-serializable row would make that throw NotSerializableException.
     */
    public static class Detail implements Serializable {
        private String jtbh;
        private String jtmc;
        private int jfje;//缴费金额=滞纳金-养老保险-全民补充-大病-稳岗
        /**
         * The start and end years are kept as raw Strings; nothing here parses them or checks
         * their order.
         */
        private String ksnd;//开始年度
        private String zznd;//终止年度
        private int jfrs;//缴费人数

        public String getJtbh() {
            return jtbh;
        }

        public void setJtbh(String jtbh) {
            this.jtbh = jtbh;
        }

        public String getJtmc() {
            return jtmc;
        }

        public void setJtmc(String jtmc) {
            this.jtmc = jtmc;
        }

        public int getJfje() {
            return jfje;
        }

        public void setJfje(int jfje) {
            this.jfje = jfje;
        }

        public String getKsnd() {
            return ksnd;
        }

        public void setKsnd(String ksnd) {
            this.ksnd = ksnd;
        }

        public String getZznd() {
            return zznd;
        }

        public void setZznd(String zznd) {
            this.zznd = zznd;
        }

        public int getJfrs() {
            return jfrs;
        }

        public void setJfrs(int jfrs) {
            this.jfrs = jfrs;
        }
    }
}
