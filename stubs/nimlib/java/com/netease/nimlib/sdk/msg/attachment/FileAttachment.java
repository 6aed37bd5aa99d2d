// Stand-in for the NetEase IM SDK: attachment that points to a file (path on this device, md5, url, size).
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a file reference carried as JSON; toJson(true) leaves out the local path, and the string
 * constructor reads back what toJson wrote.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String url;
    protected long size;
    protected String extension;

    public FileAttachment() {
    }

    /** Reads the fields written by toJson. */
    public FileAttachment(String json) {
        try {
            JSONObject o = new JSONObject(json);
            path = o.optString("path", null);
            md5 = o.optString("md5", null);
            url = o.optString("url", null);
            size = o.optLong("size");
            extension = o.optString("ext", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getUrl() {
        return url;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            if (!send) {
                o.put("path", path);
            }
            o.put("md5", md5);
            o.put("url", url);
            o.put("size", size);
            o.put("ext", extension);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
