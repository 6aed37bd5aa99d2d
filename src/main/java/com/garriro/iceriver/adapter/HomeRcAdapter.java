/*
 * Binds a list of study-share records to RecyclerView rows and opens a details screen when a row's
 * content area is tapped. onCreateViewHolder inflates the item layout, and RcViewHolder looks up
 * its views once. onBindViewHolder then casts the element at the position to StudyShareDao and
 * fills the type, time, title, read and comment texts and two images. The list passed in is kept
 * by reference, so getItemCount follows the caller's list, and the caller must use the adapter's
 * notify methods after changing it.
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

public class HomeRcAdapter extends RecyclerView.Adapter<HomeRcAdapter.RcViewHolder> {
    /**
     * Declared loosely, but every element must be a StudyShareDao, because onBindViewHolder casts
     * to it; any other element type throws ClassCastException on bind.
     */
    private List<?> mData = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    /**
     * The one activity is both the context for building the Intent and the target of startActivity
     * and the transition override.
     */
    public HomeRcAdapter(Activity activity, List<?> data) {
        mActivity = activity;
        mContext = activity;
        mData = data;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // Final so the click listener can capture it. Each bind installs a new listener, so a
        // recycled holder opens the record it currently shows.
        final StudyShareDao dao = (StudyShareDao) mData.get(position);
        holder.type.setText(dao.getType());
        holder.time.setText(dao.getTime());
        holder.title.setText(dao.getTitle());
        holder.read.setText(dao.getReadNum());
        holder.comment.setText(dao.getCommentNum());
        ImageLoader.displayImg(holder.img, dao.getImgUrl() );
        ImageLoader.displayIcon(holder.icon,dao.getTypeIcon());

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,StudyShareDetailsActivity.class);
                // The details screen receives the record's id under the key "essay_id".
                intent.putExtra("essay_id",dao.getEssay_id());
                mActivity.startActivity(intent);
                // Called right after startActivity so the custom enter and exit animations replace
                // the default transition.
                mActivity.overridePendingTransition(R.anim.start_in_left,R.anim.start_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds the row's views once per inflated item, so later binds avoid repeated findViewById
     * calls.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView time;
        TextView title;
        TextView read;
        TextView comment;
        CircleImageView icon;
        ImageView img;
        LinearLayout content;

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
