/*
 * Adds no behavior to WebView; the three constructors pass through so it can be made in code or
 * inflated from layout XML with attributes and a default style.
 */
package com.welvatro.devlibrary.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 项目中使用的 WebView, 设置由 WebViewUtils 完成
 */
public class IWebVIew extends WebView {

    public IWebVIew(Context context) {
        super(context);
    }

    public IWebVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IWebVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
