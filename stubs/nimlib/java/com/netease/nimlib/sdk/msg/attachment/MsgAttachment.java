// Stand-in for the NetEase IM SDK: attachment of a non-text message, carried as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** @param send true for the copy that goes to the receivers (local-only fields left out) */
    String toJson(boolean send);
}
