// Stand-in for the NetEase IM SDK: voice attachment.
package com.netease.nimlib.sdk.msg.attachment;

public class AudioAttachment extends FileAttachment {
    public AudioAttachment(String json) {
        super(json);
    }
}
