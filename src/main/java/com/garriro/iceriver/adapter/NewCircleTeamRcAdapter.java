/*
 * Shows circle teams in a RecyclerView. Each row has the leader's avatar, the leader's name, the
 * team name and a button with a fixed label. Tapping the button puts the row's DataBean into a
 * Bundle under "data" and opens NewCode2Activity through startAct, leaving the current screen
 * open.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.NewCircleTeamListEntity;
import com.garriro.iceriver.ui.activity.mine.NewCode2Activity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NewCircleTeamRcAdapter extends RecyclerView.Adapter<NewCircleTeamRcAdapter.RcViewHolder>{
    private List<?> mData = new ArrayList<>();
    private Activity mActivity;
    private Context mContext;
    private int mType;

    public NewCircleTeamRcAdapter(Activity activity, List<?> data, int type) {
        mActivity = activity;
        mContext = activity;
        mData = data;
        mType = type;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_team_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // Every element must be a NewCircleTeamListEntity.DataBean. The variable is final so the
        // button opens the item bound at this moment.
        final NewCircleTeamListEntity.DataBean data = (NewCircleTeamListEntity.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getHeadimg());
        holder.name.setText(data.getLeader_name());
        holder.info.setText(data.getName());
        // The label is set on every bind and not taken from the item.
        holder.button.setText("查看二维码");
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // putSerializable needs DataBean to be Serializable. The receiving screen must
                // read it back under the same key, "data".
                bundle.putSerializable("data",data);
                startAct(NewCode2Activity.class, false, bundle);
            }
        });

    }

    /**
     * Builds an explicit Intent for clz and adds the bundle's extras when one is given; null is
     * allowed and adds none. It starts the screen with the activity context, then finishes the
     * current activity only if isCloseCurrentActivity is true. finish comes after startActivity,
     * so the new screen has already been requested.
     */
    public void startAct(Class<?> clz, boolean isCloseCurrentActivity, Bundle bundle) {
        Intent intent = new Intent(mActivity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
        if (isCloseCurrentActivity) {
            mActivity.finish();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RcViewHolder extends RecyclerView.ViewHolder {
        FontsNormalTextView button;
        FontsNormalTextView info;
        FontsNormalTextView name;
        CircleImageView img;

        RcViewHolder(View itemView) {
            super(itemView);
            button = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_button);
            info = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_info);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_name);
            img = (CircleImageView) itemView.findViewById(R.id.item_circle_team_img_img);
        }
    }
}
