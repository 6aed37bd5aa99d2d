/*
 * Lists team members as rows with avatar, name, company and position, with an optional header view
 * at position 0 and an optional footer view at the last position. getItemCount adds one slot for
 * each extra view present, getItemViewType uses those slots to choose the header, footer or normal
 * type, and onBindViewHolder fills only normal rows, reading the list one index lower when a
 * header exists. Tapping a member row opens CircleTeamPersonDetailsActivity with that member's
 * member_id. The constructor stores the caller's list itself, so the caller must notify the
 * adapter after changing it.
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
import com.garriro.iceriver.entity.response.CircleTeamLeaderEntity;
import com.garriro.iceriver.ui.activity.circle.CircleTeamPersonDetailsActivity;
import com.garriro.iceriver.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CircleTeamLeaderHeaderRcAdapter extends RecyclerView.Adapter<CircleTeamLeaderHeaderRcAdapter.HeaderViewHolder> {

    private Context mContext;
    /**
     * Elements are cast to CircleTeamLeaderEntity.DataBean.MemberInfoBean when bound, so any other
     * element type throws ClassCastException at bind time.
     */
    private List<?> mData = new ArrayList<>();

    private static final int TYPE_HEADER = 0;  //说明是带有Header的
    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private View mHeaderView;
    private View mFooterView;
    private Activity mActivity;


    public CircleTeamLeaderHeaderRcAdapter(Activity activity, List<?> mData) {
        this.mActivity = activity;
        mContext = activity;
        this.mData = mData;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the stored views instead of inflating, and the holder
        // constructor skips the child lookups for them.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new HeaderViewHolder(mHeaderView);
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new HeaderViewHolder(mFooterView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_team_leader_rc_item, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with only a header and 2 members, getItemCount is 3, so position 0 is the
        // header and positions 1 and 2 are members.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFooterView != null && position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        // Only normal rows have child views to fill; header and footer positions fall through to
        // the return branches.
        if (getItemViewType(position) == TYPE_NORMAL) {
            // position - 1 steps back over a header row, so adapter position 1 reads mData[0].
            final CircleTeamLeaderEntity.DataBean.MemberInfoBean data = (CircleTeamLeaderEntity.DataBean.MemberInfoBean) mData.get(mHeaderView == null ? position : position - 1);
            ImageLoader.displayIcon(holder.img, data.getHeadimg());
            // The listener captures this row's final entry, and each rebind of a recycled holder
            // replaces it with the current row's.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(mContext, CircleTeamPersonDetailsActivity.class);
                    // Only member_id is passed, so the details screen must look up everything else
                    // from that id.
                    intent.putExtra("member_id",data.getMember_id());
                    mContext.startActivity(intent);
                }
            });
            holder.name.setText(data.getReal_name());
            holder.comp.setText(data.getCompany());
            holder.job.setText(data.getPosition());
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }


    @Override
    public int getItemCount() {
        // One slot per list entry plus one for each extra view present; for example 2 members with
        // a header and a footer gives 4.
        if (mHeaderView == null && mFooterView == null) {
            return mData.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return mData.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return mData.size() + 1;
        } else {
            return mData.size() + 2;
        }
    }

    /**
     * 设置HeadView
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // The field is set first, so getItemCount already includes the header when RecyclerView
        // reacts to the insert at position 0.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置FooterView
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount is read after the footer is assigned, so the reported index is the footer's
        // new last slot; for example a header and 2 members gives index 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * One holder class serves all three view types; for header and footer holders the child view
     * fields stay null, so only normal rows may touch them.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private LinearLayout content;
        private TextView name, comp, job;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Comparing by reference against the stored views is how a header or footer holder is
            // recognised while it is being built.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            content = itemView.findViewById(R.id.item_circle_team_leader);
            img = itemView.findViewById(R.id.item_circle_team_leader_img);
            name = itemView.findViewById(R.id.item_circle_team_leader_text_name);
            comp = itemView.findViewById(R.id.item_circle_team_leader_text_comp);
            job = itemView.findViewById(R.id.item_circle_team_leader_text_job);
        }
    }

}
