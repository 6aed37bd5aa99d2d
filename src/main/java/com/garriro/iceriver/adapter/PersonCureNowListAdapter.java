/*
 * Binds each PersonRecordEntity.DataBean.YizhuInfoBean to a list row that shows its name, start
 * time and end time. onCreateViewHolder builds a ViewHolder, whose initView inflates the row
 * layout and looks up the three text views, and stores it in the holder field. initData then
 * writes the bean's values through that field, so it needs a holder to have been created first.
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

public class PersonCureNowListAdapter extends AbsBaseAdapter<PersonRecordEntity.DataBean.YizhuInfoBean>{

    /**
     * Holder most recently returned by onCreateViewHolder; it stays null until that method runs,
     * and initData reads its views from here.
     */
    private ViewHolder holder;
    private Context mContext;

    public PersonCureNowListAdapter(Context context, List<PersonRecordEntity.DataBean.YizhuInfoBean> data) {
        super(context, data);
        // Kept so the inner ViewHolder can inflate its row layout from it.
        mContext = context;
    }

    @Override
    protected void initData(int position, PersonRecordEntity.DataBean.YizhuInfoBean data) {
        // All three values go straight to the text views, with no formatting or null handling
        // here.
        holder.name.setText(data.getYz_name());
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
            View view = View.inflate(mContext, R.layout.fragment_person_case_list_item, null);
            name = (TextView) view.findViewById(R.id.person_case_list_item_name);
            start = (TextView) view.findViewById(R.id.person_case_list_item_time_start);
            end = (TextView) view.findViewById(R.id.person_case_list_item_time_end);
            return view;
        }
    }
}
