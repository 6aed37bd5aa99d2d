/*
 * Connects the four view fields of CircleRequestActivity to views from a hierarchy and clears them
 * again on unbind. The single-argument constructor uses the window's decor view as the search
 * root. The two-argument form accepts any root view.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class CircleRequestActivity_ViewBinding implements Unbinder {
    private CircleRequestActivity target;

    @UiThread
    public CircleRequestActivity_ViewBinding(CircleRequestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleRequestActivity_ViewBinding(CircleRequestActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if the id is absent or the view has the wrong
        // type. The description string names the field in that error.
        target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
        target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
        target.circleRequestRecycler = Utils.findRequiredViewAsType(source, R.id.circle_request_recycler, "field 'circleRequestRecycler'", RecyclerView.class);
        target.circleRequestRefresh = Utils.findRequiredViewAsType(source, R.id.circle_request_refresh, "field 'circleRequestRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleRequestActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call. Nulling target
        // before clearing the fields makes that guard hold.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemHeadBack = null;
        target.itemHeadTitle = null;
        target.circleRequestRecycler = null;
        target.circleRequestRefresh = null;
    }
}
