package com.garriro.iceriver.nim;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/**
 * The app's team chat screen (a consultation team of doctor and patient).
 */
public class TeamMessageActivity extends com.netease.nim.uikit.business.session.activity.TeamMessageActivity {

    /**
     * Opens the chat of team tid with the given customization (its actions). backToClass, anchor
     * and the list are taken in the form the callers use; the screen always opens at the newest
     * message and goes back to where it was started from.
     */
    public static void start(Context context, String tid, SessionCustomization customization,
                             Class<? extends Activity> backToClass, IMMessage anchor, ArrayList<?> extras) {
        start(context, TeamMessageActivity.class, tid, customization);
    }
}
