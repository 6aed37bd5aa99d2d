/*
 * Stand-in for CheckVersionLib (com.allenliu.versionchecklib.v2.builder.UIData): what the update
 * dialog is about, here the download url.
 */
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
