/*
 * Connects the four view fields of CircleTeamActivity to views found under a root view, and sets
 * them back to null on unbind. The notice view is not handled here.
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

public class CircleTeamActivity_ViewBinding implements Unbinder {
    private CircleTeamActivity target;

    @UiThread
    public CircleTeamActivity_ViewBinding(CircleTeamActivity target) {
        // Uses the window's decor view, so every id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleTeamActivity_ViewBinding(CircleTeamActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view's type does not
        // match. The quoted field name appears in that failure.
        target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
        target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
        target.circleTeamRecycler = Utils.findRequiredViewAsType(source, R.id.circle_team_recycler, "field 'circleTeamRecycler'", RecyclerView.class);
        target.circleTeamRefresh = Utils.findRequiredViewAsType(source, R.id.circle_team_refresh, "field 'circleTeamRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleTeamActivity target = this.target;
        // Unbinding twice throws, since the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemHeadBack = null;
        target.itemHeadTitle = null;
        target.circleTeamRecycler = null;
        target.circleTeamRefresh = null;
    }
}
