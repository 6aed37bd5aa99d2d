package com.garriro.iceriver.ui.activity;

/**
 * The agreement screen opened from the account cancelling page (title 注销协议); it shows the
 * text the same way as WebViewActivity.
 */
public class WebView1Activity extends WebViewActivity {
}
