/*
 * Dialog with two choice buttons and a cancel button, laid out from dialog_userinfo_chooseimg. In
 * onCreate, ButterKnife fills the button fields after the content view is set, and each button is
 * then wired to onClick. The two choices go to OnItemClickListener without dismissing, so the
 * caller closes the dialog. Cancel, or a touch outside, dismisses it.
 */
package com.garriro.iceriver.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garriro.iceriver.R;

public class SelectDialog extends Dialog implements View.OnClickListener{

    @BindView(R.id.select_dialog_item1)
    Button selectDialogItem1;
    @BindView(R.id.select_dialog_item2)
    Button selectDialogItem2;
    @BindView(R.id.select_dialog_cancel)
    Button selectDialogCancel;

    public SelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_userinfo_chooseimg);
        // Must follow setContentView, because binding looks the buttons up in the window's views
        // and throws if they are not there yet.
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(true);

        selectDialogItem1.setOnClickListener(this);
        selectDialogItem2.setOnClickListener(this);
        selectDialogCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // No default branch is needed: only the three buttons above are wired to this listener.
        switch (v.getId()){
            case R.id.select_dialog_item1:
                if(onItemClickListener!=null){
                    onItemClickListener.onItem1Click();
                }
                break;
            case R.id.select_dialog_item2:
                if(onItemClickListener!=null){
                    onItemClickListener.onItem2Click();
                }
                break;
            case R.id.select_dialog_cancel:
                this.dismiss();
                break;
        }
    }

    /**
     * Optional; with none set, the two choice buttons do nothing.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItem1Click();
        void onItem2Click();
    }
}
