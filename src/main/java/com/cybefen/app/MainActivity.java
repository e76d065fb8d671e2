/*
 * Android activity hosting a Capacitor bridge; on create and on each start it turns on cookie
 * acceptance, third-party cookies, DOM storage and JavaScript for the bridge's WebView.
 */
package com.cybefen.app;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCookies();
    }

    @Override
    public void onStart() {
        super.onStart();
        enableCookies();
    }

    private void enableCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Without a bridge or WebView, only global cookie acceptance is set; the repeat call from
        // onStart applies the WebView settings once it exists.
        WebView webView = bridge != null ? bridge.getWebView() : null;
        if (webView != null) {
            cookieManager.setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }
}
