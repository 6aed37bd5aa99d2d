/*
 * Displays a list of study-share entries, each showing a type label and icon, time, title, read
 * and comment counts, and an image. onCreateViewHolder inflates the row and RcViewHolder looks up
 * its views once. onBindViewHolder fills those views from the StudyShareDao at that position,
 * loading both images through ImageLoader. Tapping a row opens StudyShareDetailsActivity with a
 * slide transition.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.StudyShareDao;
import com.garriro.iceriver.ui.activity.home.StudyShareDetailsActivity;
import com.garriro.iceriver.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudyShareRcAdapter extends RecyclerView.Adapter<StudyShareRcAdapter.RcViewHolder> {

    /**
     * Elements must be StudyShareDao, since onBindViewHolder casts each one and a different type
     * throws ClassCastException.
     */
    private List<?> mData = new ArrayList<>();
    private Activity mActivity;
    private Context mContext;

    public StudyShareRcAdapter(Activity activity, List<?> data) {
        // Both fields hold the same activity: mContext builds the intent, and mActivity is needed
        // for startActivity and overridePendingTransition.
        mActivity = activity;
        mContext = activity;
        mData = data;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the layout params from the
        // row XML while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        final StudyShareDao dao = (StudyShareDao) mData.get(position);
        holder.type.setText(dao.getType());
        holder.time.setText(dao.getTime());
        holder.title.setText(dao.getTitle());
        holder.read.setText(dao.getReadNum());
        holder.comment.setText(dao.getCommentNum());
        // The cover image and the type icon go through different ImageLoader methods, so they can
        // be shown with different display settings.
        ImageLoader.displayImg(holder.img, dao.getImgUrl());
        ImageLoader.displayIcon(holder.icon, dao.getTypeIcon());
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so StudyShareDetailsActivity is given nothing
                // about which row was tapped.
                mActivity.startActivity(new Intent(mContext, StudyShareDetailsActivity.class));
                // The transition must follow startActivity so that the slide animation applies to
                // this activity change.
                mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RcViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView time;
        TextView title;
        TextView read;
        TextView comment;
        CircleImageView icon;
        ImageView img;
        LinearLayout content;

        /**
         * The views are looked up once per holder here, so rebinding a recycled row does not
         * repeat findViewById calls.
         */
        RcViewHolder(View itemView) {
            super(itemView);
            comment = (TextView) itemView.findViewById(R.id.item_home_rc_text_comment);
            read = (TextView) itemView.findViewById(R.id.item_home_rc_text_read);
            time = (TextView) itemView.findViewById(R.id.item_home_rc_text_time);
            title = (TextView) itemView.findViewById(R.id.item_home_rc_text_title);
            type = (TextView) itemView.findViewById(R.id.item_home_rc_text_type);
            icon = (CircleImageView) itemView.findViewById(R.id.item_home_rc_icon_type);
            img = (ImageView) itemView.findViewById(R.id.item_home_rc_img_img);
            content = (LinearLayout) itemView.findViewById(R.id.item_home_rc_content);
        }
    }
}
