// Stand-in for the NetEase IM SDK: turns a received custom attachment's JSON back into an attachment (registered through MsgService).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
