/*
 * Shows a version hint dialog with a title, a message and a close icon, and keeps the latest
 * dialog reachable through a static getter. The close icon dismisses the dialog only when
 * outside-touch cancel is on. When it is off, the dialog stays until the back key or code such as
 * getDialog().dismiss() closes it. The window is widened in the same way as the case hint dialog.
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

public class DialogVersionUtils {

    /**
     * Overwritten on each call. getDialog exposes it so callers can dismiss or query the latest
     * dialog.
     */
    private static Dialog dialog;

    public static void showHintDialog(Activity activity, String title, String msg, final OnSubmitListener listener) {
        showHintDialog(activity, title, msg, listener, true);
    }

    /**
     * Returns null before the first show call. After that it returns the most recently created
     * dialog, which may already be dismissed.
     */
    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * cancleOnOut controls outside-touch cancel and also whether the close icon does anything.
     * Passing false leaves only the back key or code to close the dialog.
     */
    public static void showHintDialog(Activity activity, String title, String msg, final OnSubmitListener listener, final boolean cancleOnOut) {
        dialog = new Dialog(activity);
        // The close icon acts on this dialog, not on a later one in the shared field.
        final Dialog shown = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(cancleOnOut);
        dialog.setContentView(R.layout.dialog_version_submit);
        // All three ids must exist in this layout. Otherwise a lookup returns null and the setText
        // or setOnClickListener call below throws.
        ImageView dialogClose = (ImageView) dialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
        FontsMediumTextView dialogTitle = (FontsMediumTextView) dialog.findViewById(R.id.dialog_case_title);
        FontsNormalTextView dialogMsg = (FontsNormalTextView) dialog.findViewById(R.id.dialog_case_msg);
        dialogTitle.setText(title);
        dialogMsg.setText(msg);
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancleOnOut) {
                    shown.dismiss();
                }
            }
        });
        Window dialog_window = dialog.getWindow();
        WindowManager.LayoutParams dialog_window_attributes = dialog_window.getAttributes();

        // The same 40 dp total inset as the case dialog: the screen width minus 40 dp converted to
        // pixels.
        dialog_window_attributes.width = DeviceUtils.widthPixels(BaseApplication.mContext) - DensityUtils.dip2px(BaseApplication.mContext, 40);

        // 设置窗口的参数
        dialog_window.setAttributes(dialog_window_attributes);
        dialog.show();
    }

    public interface OnSubmitListener {
        void onClick(Dialog dialog);
    }
}
