/*
 * Builds request parameters for the app's HTTP calls, adding the "token" stored in shared
 * preferences only when one is saved and otherwise returning empty HttpParams.
 */
package com.garriro.iceriver.utils;

import android.text.TextUtils;

import com.garriro.iceriver.App;
import com.welvatro.devlibrary.net.HttpParams;

public class TokenParams {

    public static HttpParams getParams() {
        String token = App.getApplication().sp.getString("token", "");
        HttpParams params;
        if (TextUtils.isEmpty(token)) {
            params = new HttpParams();
        } else {
            params = new HttpParams();
            params.put("token", token);
        }
        return params;
    }


}
