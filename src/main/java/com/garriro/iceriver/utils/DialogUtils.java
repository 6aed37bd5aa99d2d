/*
 * Builds and shows a hint dialog from the case submit layout, with a title, a message, a close
 * icon and a submit button. Each call creates a new Dialog and stores it in a static field. It
 * then fills in the three texts, wires the two buttons, and sets the window width before showing
 * it. The submit button does not dismiss the dialog itself; the listener receives the dialog and
 * decides what to do.
 */
package com.garriro.iceriver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.FontsMediumTextView;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.ui.base.BaseApplication;
import com.welvatro.devlibrary.utils.DensityUtils;
import com.welvatro.devlibrary.utils.DeviceUtils;

public class DialogUtils {

    /**
     * Overwritten on every call, so only the latest dialog is held here.
     */
    private static Dialog dialog;

    /**
     * Short form that lets a tap outside the dialog cancel it.
     */
    public static void showHintDialog(Activity activity, String title, String msg, String submit, final OnSubmitListener listener) {
        showHintDialog(activity, title, msg, submit, listener, true);
    }

    /**
     * Call on the UI thread with an activity that can still show windows. The layout must contain
     * all four ids looked up below, or the null results make the setText or setOnClickListener
     * calls throw.
     */
    public static void showHintDialog(Activity activity, String title, String msg, String submit, final OnSubmitListener listener, boolean cancleOnOut) {
        dialog = new Dialog(activity);
        // The listeners act on this dialog, not on a later one in the shared field.
        final Dialog shown = dialog;
        // The window feature has to be requested before setContentView; Android throws if it comes
        // after.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancleOnOut);
        dialog.setContentView(R.layout.dialog_case_submit);
        ImageView dialogClose = (ImageView) dialog.findViewById(R.id.dialog_case_close);
        FontsMediumTextView dialogTitle = (FontsMediumTextView) dialog.findViewById(R.id.dialog_case_title);
        FontsNormalTextView dialogMsg = (FontsNormalTextView) dialog.findViewById(R.id.dialog_case_msg);
        FontsNormalTextView dialogSubmit = (FontsNormalTextView) dialog.findViewById(R.id.dialog_case_submit);
        dialogTitle.setText(title);
        dialogMsg.setText(msg);
        dialogSubmit.setText(submit);
        // With a null listener the submit button gets no click handler, so tapping it does nothing
        // and the dialog stays open.
        if (listener != null) {
            dialogSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(shown);
                }
            });
        }
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shown.dismiss();
            }
        });
        Window dialog_window = dialog.getWindow();
        WindowManager.LayoutParams dialog_window_attributes = dialog_window.getAttributes();

        // Width is the screen width minus 40 dp. For example, a 1080 px screen at density 3 gives
        // 1080 - 120 = 960 px, which leaves about 20 dp on each side when the dialog is centred.
        dialog_window_attributes.width = DeviceUtils.widthPixels(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 40);

        // 设置窗口的参数
        dialog_window.setAttributes(dialog_window_attributes);
        dialog.show();
    }

    public interface OnSubmitListener {
        void onClick(Dialog dialog);
    }
}
