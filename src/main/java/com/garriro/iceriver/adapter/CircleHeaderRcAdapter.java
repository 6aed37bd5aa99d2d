/*
 * Wraps a list of HomeRcEntity items with an optional header view at position 0 and an optional
 * footer view at the last position. getItemCount adds one slot for each extra view that is set.
 * getItemViewType maps a position to header, footer or normal, and onBindViewHolder shifts normal
 * positions back past the header. Header and footer views are supplied whole and never bound.
 * HeaderViewHolder skips its view lookups for them, so only normal rows carry name, img, time and
 * msg.
 */
package com.garriro.iceriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.HomeRcEntity;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleHeaderRcAdapter extends RecyclerView.Adapter<CircleHeaderRcAdapter.HeaderViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_NORMAL = 2;
    private List<?> mData = new ArrayList<>();
    private View mHeaderView;
    private View mFooterView;

    public CircleHeaderRcAdapter(List<?> data) {
        this.mData = data;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HeaderViewHolder viewHolder = null;
        // The header and footer holders wrap the supplied views directly. Any other view type,
        // including a header or footer type requested while that view is null, inflates a normal
        // item row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            viewHolder = new HeaderViewHolder(mHeaderView);
        } else if (mFooterView != null && viewType == TYPE_FOOTER) {
            viewHolder = new HeaderViewHolder(mFooterView);
        } else {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_circle_rc_item, parent, false);
            viewHolder = new HeaderViewHolder(layout);
        }
        return viewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view, every position is a data row.
        if (mHeaderView == null && mFooterView == null) {

            return TYPE_NORMAL;
        }
        if (mHeaderView != null && position == 0) {

            return TYPE_HEADER;
        }
        // For example, with 3 data items plus a header and a footer, the count is 5: the header is
        // at 0, the data rows are at 1 to 3, and the footer is at 4.
        if (mFooterView != null && position == getItemCount() - 1) {

            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {

        if (getItemViewType(position) == TYPE_NORMAL) {
            // Data items are shifted by one only when a header occupies position 0
            int dataPosition = mHeaderView == null ? position : position - 1;
            // Only the title is shown. The cast requires HomeRcEntity elements, and img, time and
            // msg are left as inflated.
            holder.name.setText(((HomeRcEntity)mData.get(dataPosition)).getTitle());
            return;
        } else if (getItemViewType(position) == TYPE_HEADER) {
            return;
        } else {
            return;
        }
    }

    @Override
    public int getItemCount() {
        // The count is n with no extra views, n+1 with exactly one of them, and n+2 with both. For
        // example, 3 items with only a header gives 4.
        return mHeaderView == null && mFooterView == null ? mData.size() : mHeaderView == null && mFooterView != null ? mData.size() + 1 : mHeaderView != null && mFooterView == null ? mData.size() + 1 : mData.size() + 2;
    }

    /**
     * 设置Header
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports an insertion at position 0 so RecyclerView shifts the existing rows down by one.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 设置Footer
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount runs after mFooterView is set, so it already includes the footer. With 3
        // items and no header, the count becomes 4 and the insertion is reported at position 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public View getFooterView() {
        return mFooterView;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img;
        FontsNormalTextView name;
        FontsNormalTextView time;
        FontsNormalTextView msg;

        HeaderViewHolder(View itemView) {
            super(itemView);
            // Identity comparison against the stored views, so header and footer holders keep null
            // child fields; onBindViewHolder returns before touching them.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            img = (CircleImageView) itemView.findViewById(R.id.item_circle_img_img);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_text_name);
            time = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_text_time);
            msg = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_text_msg);
        }
    }
}
