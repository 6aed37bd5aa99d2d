/*
 * Connects each view field of CircleTeamPersonDetailsActivity to its widget in the layout, and
 * later releases those references. The two-argument constructor looks up every id under the given
 * root and casts the view to the field's type. The one-argument form uses the activity window's
 * decor view as that root, so it only works once the activity's layout has been set. unbind hands
 * the target back once: it clears its own reference first, then every view field, and a second
 * call throws.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleTeamPersonDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CircleTeamPersonDetailsActivity target;

  @UiThread
  public CircleTeamPersonDetailsActivity_ViewBinding(CircleTeamPersonDetailsActivity target) {
    // The decor view contains the whole content hierarchy, so every id in the activity's layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleTeamPersonDetailsActivity_ViewBinding(CircleTeamPersonDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception ButterKnife raises when the id is missing
    // or the view has a different type.
    target.itemHeadBack = Utils.findRequiredViewAsType(source, R.id.item_head_back, "field 'itemHeadBack'", ImageView.class);
    target.itemHeadTitle = Utils.findRequiredViewAsType(source, R.id.item_head_title, "field 'itemHeadTitle'", TextView.class);
    target.circleTeamPersonDetailsImg = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_img, "field 'circleTeamPersonDetailsImg'", CircleImageView.class);
    target.circleTeamPersonDetailsTextName = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_text_name, "field 'circleTeamPersonDetailsTextName'", TextView.class);
    target.circleTeamPersonDetailsTextPhone = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_text_phone, "field 'circleTeamPersonDetailsTextPhone'", TextView.class);
    target.circleTeamPersonDetailsTextComp = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_text_comp, "field 'circleTeamPersonDetailsTextComp'", TextView.class);
    target.circleTeamPersonDetailsTextJob = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_text_job, "field 'circleTeamPersonDetailsTextJob'", TextView.class);
    target.circleTeamPersonDetailsBtSend = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_bt_send, "field 'circleTeamPersonDetailsBtSend'", Button.class);
    target.circleTeamPersonDetailsBtDelete = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_bt_delete, "field 'circleTeamPersonDetailsBtDelete'", Button.class);
    target.circleTeamPersonDetailsImgSex = Utils.findRequiredViewAsType(source, R.id.circle_team_person_details_img_sex, "field 'circleTeamPersonDetailsImgSex'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleTeamPersonDetailsActivity target = this.target;
    // Fails loudly on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding on to the old view tree after
    // unbinding.
    target.itemHeadBack = null;
    target.itemHeadTitle = null;
    target.circleTeamPersonDetailsImg = null;
    target.circleTeamPersonDetailsTextName = null;
    target.circleTeamPersonDetailsTextPhone = null;
    target.circleTeamPersonDetailsTextComp = null;
    target.circleTeamPersonDetailsTextJob = null;
    target.circleTeamPersonDetailsBtSend = null;
    target.circleTeamPersonDetailsBtDelete = null;
    target.circleTeamPersonDetailsImgSex = null;
  }
}
