/*
 * Binds the single HeaderRecyclerView field of CircleTeamLeaderActivity from a root view, and
 * clears it on unbind.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.HeaderRecyclerView;

public class CircleTeamLeaderActivity_ViewBinding implements Unbinder {
    private CircleTeamLeaderActivity target;

    @UiThread
    public CircleTeamLeaderActivity_ViewBinding(CircleTeamLeaderActivity target) {
        // Delegates to the two-argument constructor, with the decor view as root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CircleTeamLeaderActivity_ViewBinding(CircleTeamLeaderActivity target, View source) {
        this.target = target;

        // Fails immediately if the id is absent or the view is not a HeaderRecyclerView.
        target.circleTeamLeaderRc = Utils.findRequiredViewAsType(source, R.id.circle_team_leader_rc, "field 'circleTeamLeaderRc'", HeaderRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleTeamLeaderActivity target = this.target;
        // The first unbind nulls target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.circleTeamLeaderRc = null;
    }
}
