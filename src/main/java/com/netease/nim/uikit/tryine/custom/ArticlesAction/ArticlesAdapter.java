/*
 * Binds each academic article to a list row: five text fields from the article and two images
 * loaded by Glide, the article picture and its type icon.
 */
package com.netease.nim.uikit.tryine.custom.ArticlesAction;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.tryine.bean.HomeEntity;

import java.util.List;

public class ArticlesAdapter extends BaseQuickAdapter<HomeEntity.DataBean.ArticleInfoBean,BaseViewHolder> {
    public ArticlesAdapter(int layoutResId, List<HomeEntity.DataBean.ArticleInfoBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each visible row. Because view holders are reused, every field is set on each
     * call so that no value from a previous article stays on screen.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.DataBean.ArticleInfoBean item){
        helper.setText( R.id.item_home_rc_text_type,item.getType_name());
        helper.setText( R.id.item_home_rc_text_time,item.getPost_date());
        helper.setText( R.id.item_home_rc_text_title,item.getPost_title());
        helper.setText( R.id.item_home_rc_text_comment,item.getComment_count());
        helper.setText( R.id.item_home_rc_text_read,item.getPost_hits());
        // One options object serves both images: the default background shows while an image loads
        // and stays if the load fails.
        RequestOptions options = new RequestOptions().placeholder( R.drawable.bg_defualt).error( R.drawable.bg_defualt);
        Glide
                .with( mContext)
                .asBitmap()
                .load(item.getImg())
                .apply(options)
                .into((ImageView) helper.getView( R.id.item_home_rc_img_img));
        Glide
                .with(mContext)
                .asBitmap()
                .load(item.getType_img())
                .apply(options)
                .into((ImageView) helper.getView( R.id.item_home_rc_icon_type));
    }
}
