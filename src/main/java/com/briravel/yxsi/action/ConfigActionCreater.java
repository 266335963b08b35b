/*
 * Writes un, pw and userJson into the MyPreference singleton; no action is dispatched and nothing
 * is returned.
 */
package com.briravel.yxsi.action;

import com.melvetix.redux.ActionCreater;
import com.briravel.yxsi.util.MyPreference;

public class ConfigActionCreater extends ActionCreater {



    public void saveUserInfo(String un, String pw, String userJson) {
        MyPreference mp = MyPreference.getInstance();
        mp.setUn(un);
        mp.setPw(pw);
        mp.setUserJson(userJson);
    }
}
