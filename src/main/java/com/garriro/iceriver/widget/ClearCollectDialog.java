/*
 * Shows a confirm/cancel dialog fragment whose title, body and button labels come from the
 * arguments built by newInstance. onCreate copies those arguments into fields, and onCreateView
 * passes the inflated layout to initView, which writes the text and wires the clicks. Cancel
 * dismisses the dialog itself. Confirm only calls the registered ClickListener with this dialog,
 * so the caller decides when to show the progress overlay and when to dismiss. The overlay toggles
 * work only once the view has been created.
 */
package com.garriro.iceriver.widget;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garriro.iceriver.R;

public class ClearCollectDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Lives only in this field, not in the arguments, so an instance rebuilt by the system has no
     * listener until setListener is called again; confirm clicks are ignored while it is null.
     */
    private ClickListener listener;
    private TextView tvtitle;
    private TextView tvContent;
    private TextView tvCancelBtn;
    private TextView tvConfirmBtn;
    /**
     * Null until onCreateView runs, so showProgressBar and hideProgressBar throw if called before
     * the view exists.
     */
    private RelativeLayout progressBarContainer;

    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    public ClearCollectDialog setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showProgressBar() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        progressBarContainer.setVisibility(View.GONE);
    }

    /**
     * 参数
     */
    public static ClearCollectDialog newInstance(String title, String content, String cancelText, String confirmText) {
        // The keys must match the ones read back in onCreate. Storing the strings in the arguments
        // Bundle lets them survive the fragment being recreated.
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("cancelText", cancelText);
        args.putString("confirmText", confirmText);
        ClearCollectDialog fragment = new ClearCollectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.share_dialog_style);
        // getArguments() is null for an instance not made through newInstance, which makes these
        // reads throw.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
        cancelText = getArguments().getString("cancelText");
        confirmText = getArguments().getString("confirmText");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.clear_collect_dialog, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog's window exists by then. The dialog spans the full
        // screen width, and its height follows the content.
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    private void initView(View v) {
        tvtitle = (TextView) v.findViewById(R.id.title);
        tvContent = (TextView) v.findViewById(R.id.content);
        tvCancelBtn = (TextView) v.findViewById(R.id.cancel_btn);
        tvConfirmBtn = (TextView) v.findViewById(R.id.confirm_btn);
        progressBarContainer = (RelativeLayout) v.findViewById(R.id.progress_bar_container);

        tvtitle.setText(title);
        tvContent.setText(content);
        tvCancelBtn.setText(cancelText);
        tvConfirmBtn.setText(confirmText);

        tvCancelBtn.setOnClickListener(this);
        tvConfirmBtn.setOnClickListener(this);
        // Giving the overlay a listener makes it clickable, so taps on it are consumed rather than
        // reaching views behind it. onClick's default branch then ignores them.
        progressBarContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                this.dismiss();
                break;
            // Confirm does not dismiss; the listener receives the dialog so it can show progress
            // and dismiss when its work ends.
            case R.id.confirm_btn:
                if (this.listener != null) {
                    listener.onConfirmClicked(this);
                }
                break;
            default:
                break;
        }
    }

    public interface ClickListener {
        void onConfirmClicked(ClearCollectDialog dialog);
    }
}
