/*
 * ListView adapter for the product picker. Each row shows a product's name, brief and thumbnail,
 * and inflated rows are reused through a view holder kept in the view's tag. Although declared
 * generic, getView casts every item to GoodsBean, so the list must hold only GoodsBean objects.
 */
package com.netease.nim.uikit.tryine.custom;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestListAdapter<T> extends BaseAdapter {

    private Context mContext;
    private Activity mActivity;
    /**
     * The constructor replaces this list with the caller's list by reference, so later changes to
     * that list show up here.
     */
    private List<T> mData = new ArrayList<>();

    public SuggestListAdapter(Activity activity, List<T> data) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only once per
        // inflated row.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The parent is given for layout params, while false keeps the row from being
            // attached, as the ListView attaches it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_suggest_list_item, parent, false);
            holder.img = convertView.findViewById(R.id.item_suggest_img_head);
            holder.name = convertView.findViewById(R.id.item_suggest_text_name);
            holder.detail = convertView.findViewById(R.id.item_suggest_text_detail);
            holder.share = convertView.findViewById(R.id.item_suggest_iv_share);
            convertView.setTag(holder);
        }
        // A non-GoodsBean item would throw ClassCastException here.
        GoodsBean data = (GoodsBean) mData.get(position);
        holder.name.setText(data.getGoods_name());
        holder.detail.setText(data.getGoods_brief());
        // Loading into a recycled ImageView with Glide replaces the row's earlier request, so a
        // reused row does not keep showing the old thumbnail.
        Glide.with(mContext)
                .load(data.getGoods_thumb())
                .into(holder.img);

        return convertView;
    }

    class ViewHolder {
        ImageView img;
        TextView name;
        TextView detail;
        ImageView share;
    }

}
