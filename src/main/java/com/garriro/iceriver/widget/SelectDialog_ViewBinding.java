/*
 * Fills SelectDialog's three button fields by id from the dialog window's decor view and clears
 * them again in unbind. findRequiredViewAsType throws if an id is missing or its view is not a
 * Button, so binding must happen after the dialog's content view is set.
 */
package com.garriro.iceriver.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.iceriver.R;

public class SelectDialog_ViewBinding implements Unbinder {
    private SelectDialog target;

    @UiThread
    public SelectDialog_ViewBinding(SelectDialog target) {
        // Uses the decor view so the lookup covers the whole dialog content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectDialog_ViewBinding(SelectDialog target, View source) {
        this.target = target;

        target.selectDialogItem1 = Utils.findRequiredViewAsType(source, R.id.select_dialog_item1, "field 'selectDialogItem1'", Button.class);
        target.selectDialogItem2 = Utils.findRequiredViewAsType(source, R.id.select_dialog_item2, "field 'selectDialogItem2'", Button.class);
        target.selectDialogCancel = Utils.findRequiredViewAsType(source, R.id.select_dialog_cancel, "field 'selectDialogCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDialog target = this.target;
        // unbind works only once; a second call throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.selectDialogItem1 = null;
        target.selectDialogItem2 = null;
        target.selectDialogCancel = null;
    }
}
