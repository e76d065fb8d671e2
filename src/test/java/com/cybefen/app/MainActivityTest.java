package com.cybefen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.webkit.CookieManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startLoadsBridgeAndReappliesCookies() {
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.packageName = "com.android.webview";
        webViewPackage.versionName = "120";
        // The fake WebView package is registered before create(), so the activity sees it during
        // setup.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        var controller = Robolectric.buildActivity(MainActivity.class).create();
        assertEquals("https://localhost", shadowOf(controller.get().getBridge().getWebView()).getLastLoadedUrl());
        CookieManager cookieManager = CookieManager.getInstance();
        assertTrue(cookieManager.acceptCookie());
        // With acceptance switched off here, the next assertion only passes if start() re-enables
        // cookies.
        cookieManager.setAcceptCookie(false);
        controller.start();
        assertTrue(cookieManager.acceptCookie());
    }
}
