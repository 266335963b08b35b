/*
 * Holds one sfzh value, exposed read-only through getSfzh.
 */
package com.briravel.yxsi.model;

public class SbCard {
    private String sfzh;

    public String getSfzh() {
        return sfzh;
    }
}
