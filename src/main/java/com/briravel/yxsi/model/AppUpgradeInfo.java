/*
 * Serializable bean with two string fields, curVersion and curVersionUrl, each read and written
 * through a plain getter and setter with no checks, so unset fields stay null.
 */
package com.briravel.yxsi.model;

import java.io.Serializable;

public class AppUpgradeInfo implements Serializable {
    private String curVersion;
    private String curVersionUrl;

    public String getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(String version) {
        this.curVersion = version;
    }

    public String getCurVersionUrl() {
        return curVersionUrl;
    }

    public void setCurVersionUrl(String curVersionUrl) {
        this.curVersionUrl = curVersionUrl;
    }
}
