/*
 * Feeds the friend-request list into a RecyclerView, one row per entry, showing the avatar, name,
 * company, position and an agree button. The adapter keeps the caller's list object itself rather
 * than a copy, so the caller must call a notify method after changing that list. Tapping agree
 * sends the request over HTTP. It does not touch the row, so the row reads 已同意 only after the
 * caller supplies data whose status is "1" and rebinds.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.cons.Constants;
import com.garriro.iceriver.entity.response.CircleInvListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.NotifyUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Friend requests sent to the user. Agreeing posts the request's fid to agreeFriends, then posts
 * "req" (the request screen reloads) and refreshes the badges.
 */
public class CircleAddRcAdapter extends RecyclerView.Adapter<CircleAddRcAdapter.RcViewHolder> {
    /**
     * Used for the colour resource of the agree button and as the context of the success toast.
     */
    private final Activity mActivity;
    private final List<CircleInvListEntity.DataBean> mData;

    public CircleAddRcAdapter(Activity activity, List<CircleInvListEntity.DataBean> data) {
        mActivity = activity;
        mData = data;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_add_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // Final so that the click listener below posts this row's fid, not the fid of whatever row
        // the holder shows later.
        final CircleInvListEntity.DataBean data = mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getHeadimg());
        holder.name.setText(data.getReal_name());
        holder.comp.setText(data.getCompany());
        holder.job.setText(data.getPosition());
        // Status "1": already agreed, the button is a grey label.
        if ("1".equals(data.getStatus())) {
            holder.button.setText("已同意");
            holder.button.setTextColor(Color.parseColor("#A5ACAC"));
            // Recycled holders may still carry the listener set for an unagreed row; clearing it
            // keeps an agreed row from posting the agree request again.
            holder.button.setOnClickListener(null);
        } else {
            holder.button.setText("同意");
            holder.button.setTextColor(mActivity.getResources().getColor(R.color.cyan));
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request parameters start from TokenParams.getParams(), and fid then
                    // names which request is agreed.
                    HttpParams params = TokenParams.getParams();
                    params.put("fid", data.getFid());
                    // The reply is parsed as a plain StatusEntity, and only its success is handled
                    // here.
                    HttpLoader.post(Constants.CIRCLE_DOC_AGREE, params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object o) {
                            AToast.show(mActivity, "已添加好友");
                            // The local entry keeps its old status, so until the list is reloaded
                            // a rebind of this row shows the agree button again.
                            NotifyUtils.updateNotify("req");
                        }
                    });
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so onBindViewHolder is not called for it.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the five row views once, when the row is created, so that binding only sets their
     * content.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView name, comp, job, button;

        RcViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_circle_add_img_img);
            name = itemView.findViewById(R.id.item_circle_add_text_name);
            comp = itemView.findViewById(R.id.item_circle_add_text_comp);
            job = itemView.findViewById(R.id.item_circle_add_text_job);
            button = itemView.findViewById(R.id.item_circle_add_text_button);
        }
    }
}
