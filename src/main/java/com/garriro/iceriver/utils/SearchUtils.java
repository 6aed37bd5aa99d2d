/*
 * Wires a header search bar. Tapping the collapsed search box swaps it for the edit row, the
 * cancel text clears the field and swaps back, and the keyboard's search action hands the trimmed
 * text to an onSearchListener. The three entry points look up the same view ids but report cancel
 * differently: the View version posts a sticky "cancel" EventBusData, the Activity version calls
 * onCancel, and inits reports nothing but tints a backing row. Each must run after the layout
 * holding these ids is inflated, or a lookup returns null and the first setter on it throws.
 */
package com.garriro.iceriver.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.business.contact.EventBusData;
import com.garriro.iceriver.R;

import org.greenrobot.eventbus.EventBus;

public class SearchUtils {
    /**
     * Callbacks from the search bar. onSearch gets the trimmed text, which may be empty, and
     * onCancel is called only by init(Activity, ...).
     */
    public interface onSearchListener {
        void onSearch(String keyword);

        void onCancel();
    }



    /**
     * Variant for a fragment or an inflated view. It never calls listener.onCancel and signals
     * cancel through EventBus instead, both from the cancel text and whenever the field turns
     * blank.
     */
    public static void init(View rootView, final onSearchListener listener) {
        final RelativeLayout search = (RelativeLayout) rootView.findViewById(R.id.item_head_search);
        final LinearLayout searchEdit = (LinearLayout) rootView.findViewById(R.id.item_head_search_edit);
        final EditText edit = (EditText) rootView.findViewById(R.id.search_edit_search);
        TextView cancle = (TextView) rootView.findViewById(R.id.search_text_cancle);


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.INVISIBLE);
                edit.performClick();
                searchEdit.setVisibility(View.VISIBLE);

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.VISIBLE);
                edit.setText("");
                edit.clearFocus();
                searchEdit.setVisibility(View.INVISIBLE);
                EventBusData event = new EventBusData();
                event.setKay("cancel");
                event.setValue(1);
                // The event is sticky, so a subscriber that registers on the default bus later
                // still receives the last cancel event.
                EventBus.getDefault().postSticky(event);
            }
        });
        // Makes the keyboard show a search action, which is the actionId checked below.
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String msg = edit.getText().toString().trim();
                    if (listener != null) listener.onSearch(msg);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after onSearch.
                return false;
            }
        });


        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as blank, so "  " posts the same cancel event as
                // deleting everything, and the event is posted on each such change.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    EventBusData event = new EventBusData();
                    event.setKay("cancel");
                    event.setValue(1);
                    EventBus.getDefault().postSticky(event);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    /**
     * Same view wiring as the View variant but looked up from the activity. It reports cancel
     * through listener.onCancel and adds no TextWatcher, so clearing the field by hand reports
     * nothing.
     */
    public static void init(Activity activity, final onSearchListener listener) {

        final RelativeLayout search = (RelativeLayout) activity.findViewById(R.id.item_head_search);
        final LinearLayout searchEdit = (LinearLayout) activity.findViewById(R.id.item_head_search_edit);
        final EditText edit = (EditText) activity.findViewById(R.id.search_edit_search);
        TextView cancle = (TextView) activity.findViewById(R.id.search_text_cancle);


        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.INVISIBLE);
                edit.performClick();
                searchEdit.setVisibility(View.VISIBLE);

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.VISIBLE);
                edit.setText("");
                edit.clearFocus();
                searchEdit.setVisibility(View.INVISIBLE);
                // onCancel runs only after the views are reset and the field is cleared.
                if (listener != null) listener.onCancel();
            }
        });
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String msg = edit.getText().toString().trim();
                    if (listener != null) listener.onSearch(msg);
                }
                return false;
            }
        });

    }




    /**
     * Variant that first tints the ll_white row gray33. Its cancel only resets the views and
     * notifies neither the listener nor EventBus.
     */
    public static void inits(Activity activity, final onSearchListener listener) {

        final RelativeLayout search = (RelativeLayout) activity.findViewById(R.id.item_head_search);
        final LinearLayout ll_white=(LinearLayout)activity.findViewById(R.id.ll_white);
        final LinearLayout searchEdit = (LinearLayout) activity.findViewById(R.id.item_head_search_edit);
        final EditText edit = (EditText) activity.findViewById(R.id.search_edit_search);
        TextView cancle = (TextView) activity.findViewById(R.id.search_text_cancle);
        ll_white.setBackgroundColor(activity.getResources().getColor(R.color.gray33));

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.INVISIBLE);
                edit.performClick();
                searchEdit.setVisibility(View.VISIBLE);

            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setVisibility(View.VISIBLE);
                edit.setText("");
                edit.clearFocus();
                searchEdit.setVisibility(View.INVISIBLE);

            }
        });
        edit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action passes the trimmed text on, and a null listener is
                // allowed.
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    String msg = edit.getText().toString().trim();
                    if (listener != null) listener.onSearch(msg);
                }
                return false;
            }
        });

    }


}
