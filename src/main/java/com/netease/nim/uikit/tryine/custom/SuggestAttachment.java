/*
 * Custom message payload of type Share that carries four product strings: value, title, url and
 * intro. packData writes them under those keys and parseData reads the same keys back, so the two
 * must stay in step. fromJson rebuilds an instance from a full message JSON string whose fields
 * sit under "data".
 */
package com.netease.nim.uikit.tryine.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 跟进自定义Attachment类，完成自定义消息的封装
 */

public class SuggestAttachment extends CustomAttachment {
    // 自定义消息中附带的商品
    private String value;
    private String title;
    private String url;
    private String intro;

    public SuggestAttachment() {
        // Every instance is tagged Share, which is 5 in CustomAttachmentType.
        super(CustomAttachmentType.Share);
    }

    @Override
    protected void parseData(JSONObject data) {
        // A key missing from the JSON leaves its field null rather than failing.
        value = data.getString("value");
        title = data.getString("title");
        url = data.getString("url");
        intro = data.getString("intro");
    }

    // 在此方法中提供Attachment中的数据内容
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("value", value);
        data.put("url", url);
        data.put("title", title);
        data.put("intro", intro);
        return data;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    // Attachment数据存储在Json中，根据此方法解析
    public static SuggestAttachment fromJson(String json) {
        // The no-argument constructor already sets the Share type, so only the four fields need
        // reading.
        SuggestAttachment goodsAttachment = new SuggestAttachment();
        JSONObject parseObj = JSON.parseObject(json);
        // Expects the outer JSON object to hold the fields in a nested "data" object, not at the
        // top level as parseData receives them.
        JSONObject data = parseObj.getJSONObject("data");
        goodsAttachment.title = data.getString("title");
        goodsAttachment.intro = data.getString("intro");
        goodsAttachment.value = data.getString("value");
        goodsAttachment.url = data.getString("url");
        return goodsAttachment;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
