/*
 * Binds a list of team rows, each with a head image, a name, a summary and a button whose label
 * and action depend on the row's status. RecyclerView inflates one shared item layout per holder
 * in onCreateViewHolder, and onBindViewHolder fills it from the element at that position, which
 * must be a CircleTeamListEntity.DataBean. For a member or a non-member, clicking the button posts
 * the row's team_id with the token parameters from TokenParams through HttpLoader. On success a
 * hint dialog shows that includes the row's real_name.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleTeamListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleTeamRcAdapter extends RecyclerView.Adapter<CircleTeamRcAdapter.RcViewHolder> {

    private Activity mActivity;
    private Context mContext;
    /**
     * Holds the list the constructor receives, not a copy, so changes the caller makes to it show
     * once the adapter is notified; the element type is unchecked until the cast in
     * onBindViewHolder.
     */
    private List<?> mData = new ArrayList<>();
    private int mType;

    public CircleTeamRcAdapter(Activity mActivity, List<?> mData, int type) {
        this.mActivity = mActivity;
        this.mContext = mActivity;
        this.mData = mData;
        mType = type;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the view itself while still
        // applying the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_team_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // The cast throws ClassCastException if the caller's list holds anything other than
        // DataBean; the variable is final so the click listeners below can capture this row's
        // item.
        final CircleTeamListEntity.DataBean data = (CircleTeamListEntity.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getHeadimg());
        holder.name.setText(data.getReal_name());
        holder.info.setText(data.getAbstractX());
        // Status picks the button: 0 means an application is pending and the button only shows
        // text with no listener, 1 means a member who can quit, and 2 means a non-member who can apply. Any other
        // value leaves the text as the layout or the last bound row set it.
        if (data.getStatus() == 0) {
            holder.button.setText("参团申请中");
            // Holders are recycled, so without clearing here a pending row could keep the quit or
            // apply action from the row last bound to this holder.
            holder.button.setOnClickListener(null);
        } else if (data.getStatus() == 1) {
            holder.button.setText("退出团队");
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click builds fresh parameters from TokenParams and adds team_id, so the
                    // request targets the team of the row that was bound when the listener was
                    // created.
                    HttpParams params = TokenParams.getParams();
                    params.put("team_id", data.getTeam_id());
                    // Only onSuccess is handled; the response is parsed as StatusEntity, but the
                    // object is not read, and the row data and button text stay as they were.
                    HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=outTeam", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            DialogUtils.showHintDialog(mActivity, "提示", "您已经退出“" + data.getReal_name() + "”团队“", "确定", new DialogUtils.OnSubmitListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    // The dialog's single button only dismisses it.
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
        } else if (data.getStatus() == 2) {
            holder.button.setText("申请加入");
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = TokenParams.getParams();
                    params.put("team_id", data.getTeam_id());
                    // Same request shape as the quit action, sent with the apply action instead.
                    HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=applyTeam", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            DialogUtils.showHintDialog(mActivity, "提示", "您已向“" + data.getReal_name() + "”发出学习 申请，通过后将成为“" + data.getReal_name() + "”学生，可随时咨询" + data.getReal_name() + "。。", "确定", new DialogUtils.OnSubmitListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The size is read on every call, so the list passed in must not be null.
        return mData.size();
    }


    class RcViewHolder extends RecyclerView.ViewHolder {

        FontsNormalTextView button, info, name;
        CircleImageView img;

        RcViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and then reused on every bind.
            button = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_button);
            info = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_info);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_name);
            img = (CircleImageView) itemView.findViewById(R.id.item_circle_team_img_img);

        }
    }
}
