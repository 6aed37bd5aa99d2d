package com.garriro.iceriver.nim.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.tryine.custom.SuggestAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads custom attachments back from their JSON {"type":N,"data":{...}}: the product card
 * (uikit type Share = 5) and SnapChat (2). Other types give null. RedPacket shares the value 5
 * with Share but has no class, so 5 always means a product card.
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        try {
            JSONObject object = JSON.parseObject(json);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (object.getIntValue(KEY_TYPE)) {
                case com.netease.nim.uikit.tryine.custom.CustomAttachmentType.Share:
                    SuggestAttachment suggest = new SuggestAttachment();
                    suggest.fromJson(data);
                    return suggest;
                case CustomAttachmentType.SnapChat:
                    return new SnapChatAttachment(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
