/*
 * Shows requests to join a team, one row per CircleTeamAddListEntity.DataBean with avatar, real
 * name, position and an accept button. onBindViewHolder fills each row and, for requests not yet
 * accepted, wires the button to post the request's mid and refresh the "teamreq" notification on
 * success. The constructor stores the caller's list itself, and there are no header or footer
 * rows, so adapter positions map straight to list indices.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleTeamAddListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.NotifyUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleTeamAddRcAdapter extends RecyclerView.Adapter<CircleTeamAddRcAdapter.RcViewHolder> {
    /**
     * Elements are cast to CircleTeamAddListEntity.DataBean when bound, so any other element type
     * throws ClassCastException at bind time.
     */
    private List<?> mData = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    public CircleTeamAddRcAdapter(Activity activity, List<?> mData) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mData = mData;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent but not attached, so the row gets the RecyclerView's layout params
        // and RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_team_add_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // data is final so the button listener captures this row's entry; each rebind of a
        // recycled holder replaces it.
        final CircleTeamAddListEntity.DataBean data = (CircleTeamAddListEntity.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getHeadimg());
        holder.name.setText(data.getReal_name());
        holder.job.setText(data.getPosition());
        // Status "1" means the member is already accepted, and the button becomes a grey label
        // with no listener. A null status goes to the accept branch.
        if ("1".equals(data.getStatus())) {
            holder.button.setBackgroundColor(Color.TRANSPARENT);
            holder.button.setText("已同意");
            holder.button.setTextColor(Color.parseColor("#A5ACAC"));
            holder.button.setOnClickListener(null);
        } else {
            // Background, text, colour and listener are all reset here because a recycled holder
            // may still show the grey accepted style.
            holder.button.setBackgroundResource(R.drawable.bg_bt_cyan);
            holder.button.setText(R.string.circle_agree);
            holder.button.setTextColor(Color.WHITE);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TokenParams supplies the base parameters and only mid is added; the row is
                    // not changed on success, so its button stays active until the data is
                    // reloaded and rebound.
                    HttpParams params = TokenParams.getParams();
                    params.put("mid", data.getMid());
                    HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=agreeTeam", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object result) {
                            AToast.show(mContext, "已接受加团申请");
                            NotifyUtils.updateNotify("teamreq");
                        }
                    });
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img;
        TextView name, button, comp, job;

        RcViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.item_circle_team_request_img_img);
            name = itemView.findViewById(R.id.item_circle_team_request_text_name);
            button = itemView.findViewById(R.id.item_circle_team_request_text_button);
            comp = itemView.findViewById(R.id.item_circle_team_request_text_comp);
            job = itemView.findViewById(R.id.item_circle_team_request_text_job);
        }
    }

}
