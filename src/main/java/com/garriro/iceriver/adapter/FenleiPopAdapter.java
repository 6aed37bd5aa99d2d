/*
 * Binds category rows in a popup list, each showing a name and a checkbox image chosen from the
 * item's isChecks flag. The caller supplies the layout id, and that layout must contain tv_name
 * and iv_cb.
 */
package com.garriro.iceriver.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.SortListBean;

import java.util.List;

public class FenleiPopAdapter extends BaseQuickAdapter<SortListBean.DataBean, BaseViewHolder> {
    private OnClickListenters onClickListenters;

    public void setOnClickListenters(OnClickListenters onClickListenters) {
        this.onClickListenters = onClickListenters;
    }
    private int index=0;


    public FenleiPopAdapter(int layouts, @Nullable List<SortListBean.DataBean> data) {
        super(layouts, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SortListBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_cb);
        // The image follows the item's flag on every bind, so toggling isChecks and then notifying
        // the adapter redraws the box in its new state.
        imageView.setImageResource(item.isChecks()? R.mipmap.cb_select:R.mipmap.cb_nomer);

    }

    public interface OnClickListenters {
        void onClickListnetners(int position);
    }
}
