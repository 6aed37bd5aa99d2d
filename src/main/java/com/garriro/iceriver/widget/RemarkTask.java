/*
 * Posts the given HTTP parameters to the Team consultationSub action through HttpLoader, expecting
 * a StatusEntity reply. The outcome goes to OnFinish: success calls succed, while both a fail and
 * an error call failed, so callers cannot tell those two apart. Only the first parameter set is
 * sent. HttpLoader invokes the callbacks, so it decides which thread they run on; this task
 * overrides no onPostExecute.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.os.AsyncTask;

import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.utils.HttpLoader;
import com.welvatro.devlibrary.net.HttpParams;

public class RemarkTask extends AsyncTask<HttpParams, Void, Void> {
    private final Context mContext;
    private final OnFinish listener;

    public RemarkTask(Context context, OnFinish listener) {
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(HttpParams... params) {
        HttpParams param = params[0];
        HttpLoader.post("https://app.clinic.example/index.php?g=Team&m=team&a=consultationSub", param, StatusEntity.class, new HttpLoader.HttpListener3() {
            @Override
            public void onSuccess(Object result) {
                if (listener != null) {
                    listener.succed();
                }
            }

            @Override
            public void onFail(Object result) {
                if (listener != null) {
                    listener.failed();
                }
            }

            @Override
            public void onError(Object result) {
                if (listener != null) {
                    listener.failed();
                }
            }
        });
        // Returns null because outcomes reach the caller only through the listener.
        return null;
    }

    public interface OnFinish {
        void succed();

        void failed();
    }
}
