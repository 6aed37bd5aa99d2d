package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Base of the home list (HeaderRecyclerView). Loading more is done by a LoadMoreScrollListener
 * added to the list, so this class only adds the constructor its subclass calls.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
