/*
 * Shows the server's health page in a JavaScript-enabled WebView at ApiContant.IP plus
 * "app/health". onKeyUp steps back through page history on the back key and returns true. When
 * there is no history, or the key is not back, it returns false so the caller can handle the key.
 */
package com.briravel.yxsi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briravel.yxsi.R;
import com.briravel.yxsi.common.BaseFragment;
import com.briravel.yxsi.constant.ApiContant;

public class HealthFragment extends BaseFragment {

    private WebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_health, container, false);
        webView = v.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Plain concatenation, so IP must end with a slash for the path to join correctly.
        webView.loadUrl(ApiContant.IP + "app/health");
        return v;
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // webView is null until onCreateView has run, hence the null check before using it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
