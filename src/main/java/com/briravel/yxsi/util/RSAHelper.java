/*
 * Provides RSA helpers that read key files from the app's assets on each call. encrypt uses the
 * public key and returns Base64 text that is then URL-encoded, ready for a request parameter;
 * decrypt uses the private key and expects plain Base64 without URL encoding. The two report
 * failure differently: encrypt returns null and decrypt returns an empty string.
 */
package com.briravel.yxsi.util;

import android.content.Context;
import android.util.Base64;

import com.melvetix.util.LogUtil;

import java.net.URLEncoder;

/**
 * rsa加密和解密调用
 */
public class RSAHelper {
    private static final String tag = "RSAHelper";

    public static String encrypt(Context context,String str) throws Exception {
        String outStr = null;
        RSAUtils ru = new RSAUtils();
        // Opening the key asset is outside the try, so a missing file or unreadable key reaches
        // the caller as an exception instead of null.
        ru.loadPublicKey(context.getAssets().open("java_rsaPublic_key.pem"));
        try {
            byte[] by = ru.encrypt(ru.getPublicKey(),
                    str.getBytes());
            outStr = new String(Base64.encode(by,Base64.NO_WRAP), "UTF-8");
            // NO_WRAP keeps the Base64 on one line, and URL encoding then escapes characters such
            // as + and / so the text survives in a URL or form field.
            outStr = URLEncoder.encode(outStr,"UTF-8");
            LogUtil.e(tag,"密文数据:" + URLEncoder.encode(outStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    public static String decrypt(Context context,String str) throws Exception {
        RSAUtils rsa = new RSAUtils();
        String outStr;
        try {
            // Here key loading is inside the try, so any failure, including a missing asset, ends
            // up as an empty result.
            rsa.loadPrivateKey(context.getAssets().open("java_pkcs8_rsaPrivate_key.pem"));
            byte[] by = rsa.decrypt(rsa.getPrivateKey(),
                    Base64.decode(str,Base64.NO_WRAP));
            outStr = new String(by, "UTF-8");
            LogUtil.e(tag,"密文数据:" + str);
        } catch (Exception e) {
            outStr = "";
            e.printStackTrace();
        }
        return outStr;
    }
}
