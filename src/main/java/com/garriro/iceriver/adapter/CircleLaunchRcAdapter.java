package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CirclePlatDocListEntity;
import com.garriro.iceriver.ui.activity.circle.ChooseMyPersonActivity;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists CirclePlatDocListEntity doctors with an avatar, real name and abstract. Tapping a row's
 * button opens ChooseMyPersonActivity for that doctor. The activity passed in serves both as the
 * context for the Intent and as the launcher, so it must be an Activity and not a plain Context.
 */
public class CircleLaunchRcAdapter extends RecyclerView.Adapter<CircleLaunchRcAdapter.RcViewHolder> {

    private List<?> mData = new ArrayList<>();

    private Activity mActivity;
    private Context mContext;

    public CircleLaunchRcAdapter(Activity activity, List<?> data) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mData = data;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_circle_launch_rc_item, viewGroup, false);
        return new RcViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        final CirclePlatDocListEntity.DataBean data= (CirclePlatDocListEntity.DataBean) mData.get(position);
        // ImageLoader loads the doctor's headimg URL into the circular avatar.
        ImageLoader.displayIcon(holder.img,data.getHeadimg());
        holder.name.setText(data.getReal_name());
        holder.info.setText(data.getDoctor_abstract());
        // Captured into a final local at bind time, so the click sends the id of the record this
        // row was bound to.
        final String doc_id = data.getUser_id();
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChooseMyPersonActivity.class);
                // The receiving activity reads the doctor id from the "doc_id" extra.
                intent.putExtra("doc_id",doc_id);
                mActivity.startActivity(intent);
                // overridePendingTransition has to follow startActivity to apply the
                // slide-in-from-left animation to that transition.
                mActivity.overridePendingTransition(R.anim.start_in_left,R.anim.start_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per data element, with no extra rows.
        return mData.size();
    }

    class RcViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img;
        FontsNormalTextView name;
        FontsNormalTextView info;
        FontsNormalTextView button;

        public RcViewHolder(View itemView) {
            super(itemView);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_plat_text_name);
            info = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_plat_text_info);
            button = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_plat_text_button);
            img= (CircleImageView) itemView.findViewById(R.id.item_circle_plat_img_img);
        }
    }

}
