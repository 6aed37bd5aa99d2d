package com.garriro.iceriver;

import android.content.Context;

import com.garriro.iceriver.nim.action.suggest.MsgViewHolderSuggest;
import com.garriro.iceriver.nim.extension.CustomAttachParser;
import com.garriro.iceriver.ui.activity.message.DefalutP2PSessionCustomization;
import com.garriro.iceriver.ui.activity.message.DefalutTeamSessionCustomization;
import com.lzy.okgo.OkGo;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.tryine.custom.SuggestAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.welvatro.devlibrary.ui.base.BaseApplication;

import org.litepal.LitePal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up the database (LitePal), the HTTP client (OkGo) and what the app adds to
 * the IM UIKit (the custom attachments, their view holder and the chat actions).
 * When the system property iceriver.server is set (e.g. http://localhost:8765), every request's
 * scheme, host and port are replaced by it; unset, the addresses stand as written.
 */
public class App extends BaseApplication {

    public static final String SERVER_PROPERTY = "iceriver.server";

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        LitePal.initialize(this);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .build();
        OkGo.getInstance().init(this).setOkHttpClient(client);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(SuggestAttachment.class, MsgViewHolderSuggest.class);
        NimUIKit.setCommonP2PSessionCustomization(new DefalutP2PSessionCustomization());
        NimUIKit.setCommonTeamSessionCustomization(new DefalutTeamSessionCustomization());
    }

    public static Context getContext() {
        return mContext;
    }

    public static App getApplication() {
        return app;
    }

    /**
     * Sends every request to the server named by the system property iceriver.server, if set.
     */
    static class ServerInterceptor implements Interceptor {

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
            if (target != null) {
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme())
                        .host(target.host())
                        .port(target.port())
                        .build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }
    }
}
