package com.garriro.iceriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.MineListEntity;
import com.garriro.iceriver.entity.response.CircleRecordEntity;
import com.welvatro.devlibrary.ui.base.AbsBaseAdapter;
import com.welvatro.devlibrary.ui.base.BaseHolder;

import java.util.List;

/**
 * Shows CircleRecordEntity YizhuInfoBean entries through AbsBaseAdapter, reusing the history row
 * layout and ids to show the name, start time and end time. initData fills whichever holder
 * onCreateViewHolder stored in the holder field most recently.
 */
public class CircleCureNowListAdapter extends AbsBaseAdapter<CircleRecordEntity.DataBean.YizhuInfoBean>{

    private Context mContext;

    public CircleCureNowListAdapter(Context context, List<CircleRecordEntity.DataBean.YizhuInfoBean> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected void initData(int position, CircleRecordEntity.DataBean.YizhuInfoBean data) {
        // The name comes from getYz_name; the start and end strings are shown unchanged.
        holder.name.setText(data.getYz_name());
        holder.start.setText(data.getStart_time());
        holder.end.setText(data.getEnd_time());
    }
    /**
     * A single field, overwritten by every onCreateViewHolder call, so it refers to the latest
     * holder only.
     */
    private ViewHolder holder;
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
            // Same layout and view ids as CircleCureListAdapter, so both lists render identically
            // apart from their data.
            View view = View.inflate(mContext, R.layout.fragment_person_case_list_item, null);
            name = (TextView) view.findViewById(R.id.person_case_list_item_name);
            start = (TextView) view.findViewById(R.id.person_case_list_item_time_start);
            end = (TextView) view.findViewById(R.id.person_case_list_item_time_end);
            return view;
        }

    }
}
