/*
 * Plays the device's default sound for a ringtone type once, through a MediaPlayer that frees
 * itself when playback ends. The lookup helpers resolve the current default through
 * RingtoneManager.
 */
package com.garriro.iceriver.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

public class RingUtils {

    /**
     * Returns null when no default is set for the type, which PlayRingTone treats as nothing to
     * play.
     */
    public static Uri getDefaultRingtoneUri(Context context, int type) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, type);
    }


    /**
     * Unlike the other methods this is an instance method, so a RingUtils object is needed to call
     * it.
     */
    public Ringtone getDefaultRingtone(Context context, int type) {
        return RingtoneManager.getRingtone(context, RingtoneManager.getActualDefaultRingtoneUri(context, type));
    }


    public static void PlayRingTone(Context ctx) {
        PlayRingTone(ctx, RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * Does nothing when there is no default URI for the type or when MediaPlayer.create returns
     * null.
     */
    public static void PlayRingTone(Context ctx, int type) {
        MediaPlayer mMediaPlayer = null;
        Uri uri = getDefaultRingtoneUri(ctx, type);
        if (uri != null)
            mMediaPlayer = MediaPlayer.create(ctx, uri);
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(false);
            // The player is released once the sound has played.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mMediaPlayer.start();
        }
    }
}
