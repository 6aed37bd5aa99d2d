/*
 * Binds the home screen's category entries with exactly one entry selected: that entry's underline
 * view is visible and its name is colored #10B5C0, while every other entry hides the view and uses
 * #666666. Tapping a row records its position as the selection, tells the registered callback, and
 * redraws every row.
 */
package com.garriro.iceriver.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.SortHomeBean;

import java.util.List;

public class HomeFenleiAdapter extends BaseQuickAdapter<SortHomeBean.DataBean, BaseViewHolder> {
    private OnClickListenters onClickListenters;

    public void setOnClickListenters(OnClickListenters onClickListenters) {
        this.onClickListenters = onClickListenters;
    }
    /**
     * Selected position; it starts at 0, so the first category is highlighted before any tap.
     */
    private int index=0;


    public HomeFenleiAdapter(@Nullable List<SortHomeBean.DataBean> data) {
        super(R.layout.item_home_sort, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SortHomeBean.DataBean item) {
        helper.setText(R.id.tv_home_sort_name, item.getName());

        helper.setVisible(R.id.view_home_sort,index == helper.getPosition());

        if(helper.getPosition() == index){

            helper.setTextColor(R.id.tv_home_sort_name, Color.parseColor("#10B5C0"));
        }else {
            helper.setTextColor(R.id.tv_home_sort_name,Color.parseColor("#666666"));
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike FenleiAdapter, the selection moves even when no callback is registered,
                // and it moves for the last entry too.
                index=helper.getPosition();
                if (onClickListenters != null) {
                    onClickListenters.onClickListnetners(index);
                }
                // A full refresh repaints both the previously selected row and the newly selected
                // one.
                notifyDataSetChanged();

            }
        });

    }

    public interface OnClickListenters {
        void onClickListnetners(int position);
    }
}
