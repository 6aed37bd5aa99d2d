/*
 * Sets up the activity's search_edit_search field so the keyboard shows a search action. Pressing
 * it passes the field's trimmed text, which may be empty, to the listener.
 */
package com.netease.nim.uikit;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Wires the search field search_edit_search of a screen: the keyboard's search key hands the
 * trimmed text to the listener.
 */
public class SearchUtils {

    public interface onSearchListener {
        void onSearch(String keyword);
    }

    public static void init(Activity activity, final onSearchListener listener) {
        // The activity's content view must already be set, since findViewById returns null
        // otherwise and the next line throws.
        final EditText edit = activity.findViewById(R.id.search_edit_search);
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    if (listener != null) listener.onSearch(edit.getText().toString().trim());
                }
                // Returning false marks the action as not consumed, so the platform's default
                // handling for it still runs.
                return false;
            }
        });
    }
}
