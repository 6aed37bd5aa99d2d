/*
 * Fills the rows of a medication-history list from HistoryInfoBean items, showing a name, a start
 * time and an end time in each row. AbsBaseAdapter first calls onCreateViewHolder, which stores
 * the new holder in the holder field; the holder's initView inflates the row and finds the three
 * TextViews. The adapter then calls initData, which writes through that field.
 */
package com.garriro.iceriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.MineListEntity;
import com.garriro.iceriver.entity.response.PersonRecordEntity;
import com.welvatro.devlibrary.ui.base.AbsBaseAdapter;
import com.welvatro.devlibrary.ui.base.BaseHolder;

import java.util.List;

public class PersonCureListAdapter extends AbsBaseAdapter<PersonRecordEntity.DataBean.HistoryInfoBean> {
    private Context mContext;
    /**
     * Set by onCreateViewHolder and read by initData, so initData must run after the holder is
     * created.
     */
    private  ViewHolder holder;
    public PersonCureListAdapter(Context context, List<PersonRecordEntity.DataBean.HistoryInfoBean> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    protected void initData(int position, PersonRecordEntity.DataBean.HistoryInfoBean data) {
        // The name and times are shown as the strings the entity returns, with no formatting here.
        holder.name.setText(data.getZl_name());
        holder.start.setText(data.getStart_time());
        holder.end.setText(data.getEnd_time());
    }

    @Override
    protected BaseHolder onCreateViewHolder() {
        holder = new ViewHolder();
        return holder;
    }

    class ViewHolder extends BaseHolder<MineListEntity> {
        public TextView name;
        public TextView start;
        public TextView end;


        @Override
        protected View initView() {
            // Inflated with the context given to the constructor and no parent view.
            View view = View.inflate(mContext, R.layout.fragment_person_case_list_item, null);
            name = (TextView) view.findViewById(R.id.person_case_list_item_name);
            start = (TextView) view.findViewById(R.id.person_case_list_item_time_start);
            end = (TextView) view.findViewById(R.id.person_case_list_item_time_end);
            return view;
        }
    }
}
