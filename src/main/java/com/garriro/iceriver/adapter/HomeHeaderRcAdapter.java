/*
 * Lists home study-share articles, with an optional header view at the top and an optional footer
 * view at the bottom. mData holds essay ids as Strings. Each normal row looks up its id in the
 * local LitePal StudyShareDao table, fills the row from the first match, and on tap opens
 * StudyShareDetailsActivity with that essay_id. getItemCount, getItemViewType and onBindViewHolder
 * share one offset rule: a header shifts the data down by one, and a footer adds a row after the
 * data. Header and footer should be set through their setters so RecyclerView is told about the
 * inserted row.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.StudyShareDao;
import com.garriro.iceriver.ui.activity.home.StudyShareDetailsActivity;
import com.garriro.iceriver.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class HomeHeaderRcAdapter extends RecyclerView.Adapter<HomeHeaderRcAdapter.RcViewHolder> {

    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_NORMAL = 2;
    private Activity mActivity;
    private Context mContext;
    /**
     * Holds the caller's list itself; its size and its header and footer offsets decide every
     * position.
     */
    private List<?> mData = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;

    public HomeHeaderRcAdapter(Activity mActivity, List<?> mData) {
        this.mActivity = mActivity;
        this.mContext = mActivity;
        this.mData = mData;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RcViewHolder holder;
        // Header and footer holders wrap the stored view itself instead of inflating a new one, so
        // each extra view can appear at only one position.
        if (mHeaderView != null && (viewType == TYPE_HEADER))
            holder = new RcViewHolder(mHeaderView);
        else if (mFooterView != null && (viewType == TYPE_FOOTER))
            holder = new RcViewHolder(mFooterView);
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_rc_item, parent, false);
            holder = new RcViewHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a data row.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // Uses getItemCount, so with 5 ids plus both a header and a footer, the footer sits at
        // position 6.
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_NORMAL) {

            // Normal rows read mData at position - 1 when a header takes position 0.
            // Each item is cast to String and used as the essay_id lookup key.
            List<StudyShareDao> daos = DataSupport.where("essay_id = ?", (String) mData.get(mHeaderView == null ? position : position-1)).find(StudyShareDao.class);
            final StudyShareDao dao;
            // If the local table has no matching row, an empty StudyShareDao is used instead, so
            // the row binds whatever its default getters return rather than throwing.
            if (daos.size()>0){
                dao= daos.get(0);
            }else {
                dao = new StudyShareDao();
            }
            holder.type.setText(dao.getType());
            holder.time.setText(dao.getTime());
            holder.title.setText(dao.getTitle());
            holder.read.setText(dao.getReadNum());
            holder.comment.setText(dao.getCommentNum());
            ImageLoader.displayImg(holder.img, dao.getImgUrl());
            ImageLoader.displayIcon2(holder.icon, dao.getTypeIcon());
            // The listener captures this row's dao, so a tap opens the article that was bound when
            // the listener was set.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, StudyShareDetailsActivity.class);
                    intent.putExtra("essay_id", dao.getEssay_id());
                    mActivity.startActivity(intent);
                    // The custom transition has to follow startActivity for it to apply to that
                    // launch.
                    mActivity.overridePendingTransition(R.anim.start_in_left, R.anim.start_out_left);
                }
            });


        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }

    }

    @Override
    public int getItemCount() {
        // With 5 ids this gives 5 rows when there are no extras, 6 with only a header or only a
        // footer, and 7 with both.
        return mHeaderView == null && mFooterView == null ? mData.size()
                : mHeaderView == null && mFooterView != null ? mData.size() + 1
                : mHeaderView != null && mFooterView == null ? mData.size() + 1 : mData.size() + 2;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports the header as an insert at position 0, which matches the one-row shift that
        // getItemCount and onBindViewHolder apply.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already counts the new footer at this point, so the last position is the
        // inserted one; with 5 ids and a header, that is position 6.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    class RcViewHolder extends RecyclerView.ViewHolder {

        TextView comment, read, time, title, type;
        CircleImageView icon;
        RoundedImageView img;
        LinearLayout content;

        RcViewHolder(View itemView) {
            super(itemView);
            // Header and footer views do not use the item layout, so their lookups are skipped and
            // these fields stay null for them.
            if (itemView == mHeaderView || itemView == mFooterView) {
                return;
            }
            comment = (TextView) itemView.findViewById(R.id.item_home_rc_text_comment);
            read = (TextView) itemView.findViewById(R.id.item_home_rc_text_read);
            time = (TextView) itemView.findViewById(R.id.item_home_rc_text_time);
            title = (TextView) itemView.findViewById(R.id.item_home_rc_text_title);
            type = (TextView) itemView.findViewById(R.id.item_home_rc_text_type);
            icon = (CircleImageView) itemView.findViewById(R.id.item_home_rc_icon_type);
            img = (RoundedImageView) itemView.findViewById(R.id.item_home_rc_img_img);
            content = (LinearLayout) itemView.findViewById(R.id.item_home_rc_content);

        }
    }
}
