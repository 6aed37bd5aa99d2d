/*
 * Binds a category list in which one entry is marked as selected, forwarding taps and long presses
 * to callbacks set by the screen. index holds the selected position and starts at 0; convert
 * selects the TextView whose position matches it. A tap calls the click callback first and then
 * moves the selection and redraws all rows, unless the tapped entry is the last one in the list.
 */
package com.garriro.iceriver.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.SortListBean;

import java.util.List;

public class FenleiAdapter extends BaseQuickAdapter<SortListBean.DataBean, BaseViewHolder> {
    private OnClickListenters onClickListenters;
    private OnLongClickListener onLongClickListener;

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnClickListenters(OnClickListenters onClickListenters) {
        this.onClickListenters = onClickListenters;
    }
    /**
     * Selected position; 0 means the first entry is selected before any tap.
     */
    private int index=0;

    public FenleiAdapter(@Nullable List<SortListBean.DataBean> data) {
        super(R.layout.item_fenlei, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SortListBean.DataBean item) {
        final TextView textView = helper.getView(R.id.tv_contents);
        helper.setText(R.id.tv_contents, item.getName());
        // setSelected lets a selector in the item layout show which entry is chosen.
        textView.setSelected(index == helper.getPosition());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a click callback nothing happens, and the selection does not move
                // either.
                if (onClickListenters != null) {
                    onClickListenters.onClickListnetners(helper.getPosition());
                    // The last entry fires the callback but keeps the previous selection; with 4
                    // items, tapping position 3 leaves index unchanged.
                    if (helper.getPosition() != mData.size() - 1) {
                        index=helper.getPosition();
                        // A full refresh makes the old entry lose its selected state and the new
                        // one gain it.
                        notifyDataSetChanged();
                    }
                }

            }
        });
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if(onLongClickListener!=null){

                    onLongClickListener.onLongClick(helper.getPosition());
                }
                // Returning true consumes the long press whatever the callback returns, so no
                // click follows it.
                return true;
            }
        });

    }

    public interface OnClickListenters {
        void onClickListnetners(int position);
    }
    public interface OnLongClickListener {
        boolean onLongClick(int position);
    }
}
