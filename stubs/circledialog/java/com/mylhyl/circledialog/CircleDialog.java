/*
 * Stand-in for CircleDialog (com.mylhyl.circledialog.CircleDialog): Builder for an input dialog
 * (title, one input box, a negative and a positive button) shown as a support DialogFragment
 * whose view is built in code.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;

/**
 * The dialog is built from plain platform views with default styling, and only the gravity and
 * inputType of InputParams are applied. CircleDialog draws its own rounded dialog and also honours
 * its other input settings, such as height and colours.
 */
public class CircleDialog {

    public static class Builder {
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private boolean inputManualClose;
        private String title;
        private String inputHint;
        private final InputParams inputParams = new InputParams();
        private String negativeText;
        private View.OnClickListener negativeListener;
        private String positiveText;
        private OnInputClickListener positiveListener;

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        /** true: the positive button does not close the dialog; the caller dismisses it. */
        public Builder setInputManualClose(boolean manualClose) {
            inputManualClose = manualClose;
            return this;
        }

        public Builder setTitle(String text) {
            title = text;
            return this;
        }

        public Builder setInputHint(String text) {
            inputHint = text;
            return this;
        }

        public Builder configInput(ConfigInput config) {
            config.onConfig(inputParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositiveInput(String text, OnInputClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            InputDialog dialog = new InputDialog();
            dialog.builder = this;
            dialog.setCancelable(cancelable);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }

    /** The dialog itself; it holds its Builder and is closed again if recreated without one. */
    public static class InputDialog extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            if (builder != null) {
                dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            }
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            if (builder == null) {
                dismissAllowingStateLoss();
                return root;
            }
            int pad = Math.round(16 * getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(getContext());
            title.setText(builder.title);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(17);
            root.addView(title);
            final EditText input = new EditText(getContext());
            input.setHint(builder.inputHint);
            input.setGravity(builder.inputParams.gravity);
            input.setInputType(builder.inputParams.inputType);
            root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(getContext());
            root.addView(buttons);
            if (builder.negativeText != null) {
                Button negative = new Button(getContext());
                negative.setText(builder.negativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if (builder.negativeListener != null) {
                            builder.negativeListener.onClick(v);
                        }
                    }
                });
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            if (builder.positiveText != null) {
                Button positive = new Button(getContext());
                positive.setText(builder.positiveText);
                positive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!builder.inputManualClose) {
                            dismiss();
                        }
                        if (builder.positiveListener != null) {
                            builder.positiveListener.onClick(input.getText().toString(), v);
                        }
                    }
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            return root;
        }
    }
}
