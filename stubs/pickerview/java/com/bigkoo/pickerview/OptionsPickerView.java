/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.OptionsPickerView): a dialog with a wheel
 * of the given items; "确定" hands the chosen index to the select listener.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<T> items;
    private AlertDialog dialog;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    public void show() {
        final NumberPicker wheel = new NumberPicker(builder.context);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            // Each item is shown through String.valueOf; the real OptionsPickerView shows
            // getPickerViewText() for items that implement its IPickerViewData interface.
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, names.length - 1));
        if (names.length > 0) {
            wheel.setDisplayedValues(names);
        }
        wheel.setWrapSelectorWheel(false);
        dialog = new AlertDialog.Builder(builder.context).setView(wheel)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (items.size() > 0) {
                            // There is only one wheel here, so options2 and options3 are always 0
                            // and the view is always null, while the real picker can link up to
                            // three wheels.
                            builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, null);
                        }
                    }
                })
                .setNegativeButton("取消", null).create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
