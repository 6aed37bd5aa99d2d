/*
 * Binds quick-reply entries to tips_rc_item rows. It forwards three gestures, row click, click on
 * the send view and long press, each to its own optional listener with the row's current adapter
 * position. The list is held by reference, so the owner changes it and then calls a notify method
 * to refresh the rows.
 */
package com.netease.nim.uikit.tryine.custom;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.tryine.bean.ReplyBean;

import java.util.List;

/**
 * Rows of quick replies: title and content. A click on the row, a click on its "发送" button and
 * a long press each go to their own listener with the row's position.
 */
public class TipsRcAdapter extends RecyclerView.Adapter<TipsRcAdapter.Holder> {
    /**
     * The caller's list, not a copy. It must not be null, because getItemCount calls size() on it.
     */
    private final List<ReplyBean.DataBean> datas;
    private OnItemClickListener onItemClickListener;
    private OnItemViewClickListener onItemViewClickListener;
    private OnItemClickLongListener onItemClickLongListener;

    public TipsRcAdapter(List<ReplyBean.DataBean> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }

    public void setOnItemClickLongListener(OnItemClickLongListener listener) {
        this.onItemClickLongListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tips_rc_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // position is valid only during this bind. The click handlers below read the position
        // again when they fire.
        ReplyBean.DataBean item = datas.get(position);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        // Listeners are set again on every bind because a holder is reused for different
        // positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so a click still names the right row
                // after inserts or removals. While the row is being removed it returns
                // RecyclerView.NO_POSITION (-1), and the listener gets that value unchanged.
                if (onItemClickListener != null) onItemClickListener.click(holder.getAdapterPosition());
            }
        });
        holder.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) onItemViewClickListener.click(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickLongListener != null) onItemClickLongListener.click(holder.getAdapterPosition());
                // Returns true even when no long-press listener is set, so the press is always
                // consumed and no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it changes only when the owner edits the list.
        return datas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView send;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tips_item_title);
            content = itemView.findViewById(R.id.tips_item_content);
            send = itemView.findViewById(R.id.tips_item_send);
        }
    }

    public interface OnItemClickListener {
        void click(int position);
    }

    public interface OnItemViewClickListener {
        void click(int position);
    }

    public interface OnItemClickLongListener {
        void click(int position);
    }
}
