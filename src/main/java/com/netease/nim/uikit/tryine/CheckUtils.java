/*
 * Talks to a backend over HttpLoader for chat messages: check asks whether a message may be sent
 * and reports back through CheckHttpListener, pullData forwards a message's content, and pullMsg
 * posts a placeholder for image and audio messages. Every request carries the token stored in the
 * private "config" preferences plus the message's sender and session id, and server result codes
 * are turned into toasts. isDoc and getUserByType classify accounts by substrings of their ids.
 */
package com.netease.nim.uikit.tryine;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.netease.nim.uikit.tryine.bean.CodeBean;
import com.netease.nim.uikit.tryine.custom.SuggestAttachment;
import com.netease.nim.uikit.tryine.net.DisposeDataListener;
import com.netease.nim.uikit.tryine.net.HttpLoader;
import com.netease.nim.uikit.tryine.net.HttpParams;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter selectors for getUserByType: TYPE_NORMAL keeps every contact, while TYPE_DOC and TYPE_PAT
 * filter by id substring.
 */
public class CheckUtils {
    public static final int TYPE_NORMAL = 110;
    public static final int TYPE_DOC = 111;
    public static final int TYPE_PAT = 112;

    /**
     * Posts to VERIFY_MSG. Code 0 alone calls onSuccess; codes 1 to 5 and a transport failure show
     * a toast first and then call onFail.
     */
    public static void check(final Context context, IMMessage message, final CheckHttpListener listener) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        HttpParams params = new HttpParams();
        // A missing token is sent as an empty string and the request still goes out.
        params.put("token", sp.getString("token", ""));
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        HttpLoader.getInstance().post(Constants.VERIFY_MSG, params, CodeBean.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CodeBean data = (CodeBean) responseObj;
                // A code outside 0 to 5 matches no case, so neither onSuccess nor onFail runs and
                // the caller never hears back.
                switch (data.getCode()) {
                    case 0:
                        listener.onSuccess();
                        break;
                    case 1:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        listener.onFail();
                        break;
                    case 2:
                        Toast.makeText(context, "医生信息异常", Toast.LENGTH_SHORT).show();
                        listener.onFail();
                        break;
                    case 3:
                        Toast.makeText(context, "患者已更换绑定医生", Toast.LENGTH_SHORT).show();
                        listener.onFail();
                        break;
                    case 4:
                        Toast.makeText(context, "已被其他医生回复", Toast.LENGTH_SHORT).show();
                        listener.onFail();
                        break;
                    case 5:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        listener.onFail();
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                listener.onFail();
            }
        });
    }

    public interface CheckHttpListener {
        void onSuccess();

        void onFail();
    }

    /**
     * Forwards one message to SEND_MSG with a type and content chosen from its message type;
     * results are shown only as toasts and nothing is returned to the caller.
     */
    public static void pullData(final Context context, IMMessage message) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        HttpParams params = new HttpParams();
        params.put("token", sp.getString("token", ""));
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        switch (message.getMsgType()) {
            case text:
                params.put("type", "text");
                params.put("content", message.getContent());
                break;
            case image:
                // Image and audio messages first send a separate placeholder through pullMsg, so
                // one such message produces two SEND_MSG requests, the placeholder issued before
                // the one carrying the URL.
                pullMsg(context, message);
                ImageAttachment imageAttachment = new ImageAttachment(message.getAttachment().toJson(false));
                String imgUrl = imageAttachment.getUrl();
                params.put("type", "image");
                params.put("content", imgUrl);
                params.put("ext", imageAttachment.getExtension());
                break;
            case audio:
                pullMsg(context, message);
                AudioAttachment audioAttachment = new AudioAttachment(message.getAttachment().toJson(false));
                String audioUrl = audioAttachment.getUrl();
                params.put("type", "audio");
                params.put("content", audioUrl);
                break;
            case custom:
                // Custom attachments are read as SuggestAttachment and sent as type news with
                // title, link, picture and intro fields.
                SuggestAttachment suggestAttachment = SuggestAttachment.fromJson(message.getAttachment().toJson(false));
                params.put("type", "news");
                params.put("content", suggestAttachment.getTitle());
                params.put("link_url", suggestAttachment.getValue());
                params.put("pic_url", suggestAttachment.getUrl());
                params.put("intro", suggestAttachment.getIntro());
                break;
            case tip:
                // Tip messages are never forwarded. Any other type not listed falls out of the
                // switch and is posted with only token, from and to.
                return;
        }
        HttpLoader.getInstance().post(Constants.SEND_MSG, params, CodeBean.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CodeBean data = (CodeBean) responseObj;
                // Code 0 and any unlisted code pass silently.
                switch (data.getCode()) {
                    case 1:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "医生信息异常", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "患者信息不存在", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(context, "消息被拒绝", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a placeholder to SEND_MSG whose type and content are both the word image or audio.
     * pullData calls it only for those two types; any other type would send only token, from and
     * to.
     */
    public static void pullMsg(final Context context, IMMessage message) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        HttpParams params = new HttpParams();
        params.put("token", sp.getString("token", ""));
        params.put("from", message.getFromAccount());
        params.put("to", message.getSessionId());
        switch (message.getMsgType()) {
            case image:
                params.put("type", "image");
                params.put("content", "image");
                break;
            case audio:
                params.put("type", "audio");
                params.put("content", "audio");
                break;

        }
        HttpLoader.getInstance().post(Constants.SEND_MSG, params, CodeBean.class, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CodeBean data = (CodeBean) responseObj;
                // Same code handling as pullData, but codes 3 and 4 show different texts.
                switch (data.getCode()) {
                    case 1:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(context, "医生信息异常", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(context, "患者信息不存在或者未绑定", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(context, "消息已被其他医生回复", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * True when the account id contains the literal abc; a null account gives false instead of
     * throwing.
     */
    public static boolean isDoc(String account) {
        String conStr = "abc";
        return account != null && account.contains(conStr);
    }

    public static List<RecentContact> getUserByType(List<RecentContact> lists, int type) {
        // TYPE_NORMAL returns the caller's list itself, while the other branch always builds a new
        // list.
        if (type == TYPE_NORMAL) {
            return lists;
        } else {
            String conStr = "";
            // Any type other than TYPE_DOC or TYPE_PAT leaves conStr empty, and contains("") is
            // true for every id, so type 0, for example, copies all contacts into the new list.
            switch (type) {
                case TYPE_DOC:
                    conStr = "abc";
                    break;
                case TYPE_PAT:
                    conStr = "user";
                    break;
            }
            List<RecentContact> datas = new ArrayList<>();
            for (RecentContact data : lists) {
                if (data.getContactId().contains(conStr)) {
                    datas.add(data);
                }
            }
            return datas;
        }
    }
}
