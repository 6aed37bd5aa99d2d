/*
 * init applies the settings to the given view, installs a client and loads the start address. Only
 * that first address goes through serverUrl; links followed later are loaded exactly as the page
 * gives them.
 */
package com.welvatro.devlibrary.widget.webview;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView 设置: 启用 JavaScript, 页面内的链接在本 WebView 中打开。
 * 系统属性 iceriver.server 设置时, 地址的协议、主机和端口换成它 (与网络请求相同)。
 */
public class WebViewUtils {

    private final IWebVIew webView;

    public WebViewUtils(Activity activity, IWebVIew webView) {
        this.webView = webView;
    }

    public void init(String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(serverUrl(url));
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("iceriver.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        Uri target = Uri.parse(server);
        // Only the scheme and encoded authority (host, port, any user info) come from the server
        // value; the url's path, query and fragment are kept.
        Uri uri = Uri.parse(url);
        return uri.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority())
                .build().toString();
    }
}
