// Stand-in for the NetEase UIKit: joins a LetterIndexView to a list; touching a letter shows it in the hint
// view and moves the list to that letter's first row.
package com.netease.nim.uikit.common.ui.liv;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

public class LivIndex {

    /** @param indexes letter to list position (read on each touch, so later changes count) */
    public LivIndex(final ListView listView, LetterIndexView letterIndexView, final TextView hint, final ImageView hintBackground, final Map<String, Integer> indexes) {
        letterIndexView.setOnTouchingLetterChangedListener(new LetterIndexView.OnTouchingLetterChangedListener() {
            @Override
            public void onHit(String letter) {
                hint.setText(letter);
                hint.setVisibility(View.VISIBLE);
                hintBackground.setVisibility(View.VISIBLE);
                Integer position = indexes.get(letter);
                if (position != null) {
                    listView.setSelection(position + listView.getHeaderViewsCount());
                }
            }

            @Override
            public void onCancel() {
                hint.setVisibility(View.GONE);
                hintBackground.setVisibility(View.GONE);
            }
        });
    }
}
