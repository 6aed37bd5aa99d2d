package com.garriro.iceriver;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.welvatro.devlibrary.ui.base.BaseApplication;

import org.litepal.LitePal;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The application: sets up the database (LitePal) and the HTTP client (OkGo).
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
