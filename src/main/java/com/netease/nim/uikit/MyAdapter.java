/*
 * Binds each string of the list to the jubo_img_item row's jubo_item_img view, handing the string
 * to Glide, with the adapter's context, as the source to load.
 */
package com.netease.nim.uikit;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Shows picked images (local paths) as a grid of thumbnails.
 */
public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyAdapter(List<String> data) {
        super(R.layout.jubo_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.jubo_item_img));
    }
}
