/*
 * Renders case records as cards in a RecyclerView, in one of two modes fixed at construction:
 * TYPE_RECORD reads PersonRecordEntity items and TYPE_RECORD_FILTER reads CircleRecordEntity
 * items. Both modes fill the same holder views: doctor, time, base text, result, an image flow
 * built from a comma-separated string, a medication-history list and an orders list. An empty or
 * null orders list hides its section, and so does an empty history list. Each card also gets an
 * arrow icon that shows or hides its detail section. The modes differ only in the item class and
 * in the nested list adapters they use.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleRecordEntity;
import com.garriro.iceriver.entity.response.PersonRecordEntity;
import com.garriro.iceriver.widget.FullListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonCaseRcAdapter extends RecyclerView.Adapter<PersonCaseRcAdapter.RcViewHolder> {
    private List<?> mData = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;
    /**
     * Reset to true on every bind and inverted on every toggle tap. It is one value shared by all
     * cards.
     */
    private boolean isShowing;
    public static final int TYPE_RECORD = 101;//个人病例
    public static final int TYPE_RECORD_FILTER = 102;//随访病例切换
    /**
     * Decides which item class the list must hold and which nested adapters are used. Any value
     * other than the two constants leaves the rows unbound.
     */
    private int mType;

    public PersonCaseRcAdapter(Activity activity, List<?> data, int type) {
        mActivity = activity;
        mContext = activity;
        mType = type;
        mData = data;

    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_person_case_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RcViewHolder holder, int position) {
        // The list's elements must match the mode, or the cast in the branch throws
        // ClassCastException.
        switch (mType) {
            case TYPE_RECORD:
                final PersonRecordEntity.DataBean dataDao = (PersonRecordEntity.DataBean) mData.get(position);
                holder.name.setText(dataDao.getBl_doctor());
                holder.date.setText(dataDao.getBl_time());
                holder.info.setText(dataDao.getBl_base());
                holder.cure.setText(dataDao.getBl_result());
                // For example, "a.jpg,,b.jpg" splits into three parts, and the empty middle part
                // is skipped, leaving two URLs. String.split drops trailing empty strings, so
                // "a.jpg," gives a single part. An empty string gives one empty part, which is
                // also skipped.
                String[] pics =dataDao. getBl_pic_1().split(",");
                List<String> picUrls = new ArrayList<>();
                for (String url : pics) {
                    if (!TextUtils.isEmpty(url)) {
                        picUrls.add(url);
                    }
                }
                // With no usable URL the flow is hidden. Otherwise a new ImgFlowAdapter is set for
                // this card's URLs and the flow is made visible again, which undoes a GONE left on
                // a recycled holder by an earlier bind.
                if (picUrls.size() > 0) {
                    holder.imgs.setAdapter(new ImgFlowAdapter(mActivity, picUrls));
                    holder.imgs.setVisibility(View.VISIBLE);

                } else {
                    holder.imgs.setVisibility(View.GONE);
                }

                //用药历史
                if (dataDao.getHistory_info().size() == 0) {
                    holder.historyLL.setVisibility(View.GONE);
                } else {
                    // History rows use PersonCureListAdapter. The section is shown explicitly
                    // because a recycled card may have had it hidden by an earlier bind.
                    holder.historyList.setAdapter(new PersonCureListAdapter(mContext, dataDao.getHistory_info()));
                    holder.historyLL.setVisibility(View.VISIBLE);
                }
                //医嘱
                if (dataDao.getYizhu_info() == null || dataDao.getYizhu_info().size() == 0) {
                    holder.nowLL.setVisibility(View.GONE);
                } else {
                    // Orders use PersonCureNowListAdapter and are shown only when the list is
                    // non-null and non-empty.
                    holder.nowList.setAdapter(new PersonCureNowListAdapter(mContext,dataDao.getYizhu_info()));
                    holder.nowLL.setVisibility(View.VISIBLE);
                }
                isShowing = true;
                // The listener checks tabDiv's current visibility, not isShowing, so each card
                // toggles on its own. A visible section becomes GONE with the down arrow;
                // otherwise it becomes VISIBLE with the up arrow.
                holder.tabIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.tabDiv.getVisibility() == View.VISIBLE) {
                            holder.tabDiv.setVisibility(View.GONE);
                            holder.tabIcon.setImageResource(R.drawable.ic_res_down_cyan);
                            isShowing = isShowing ? false : true;
                        } else {
                            holder.tabDiv.setVisibility(View.VISIBLE);
                            holder.tabIcon.setImageResource(R.drawable.ic_res_up_cyan);
                            isShowing = isShowing ? false : true;
                        }

                    }
                });

                break;
            case TYPE_RECORD_FILTER:
                // Filter mode casts to CircleRecordEntity.DataBean, which has the same getters
                // used in TYPE_RECORD mode.
                final CircleRecordEntity.DataBean data = (CircleRecordEntity.DataBean) mData.get(position);
                holder.name.setText(data.getBl_doctor());
                holder.date.setText(data.getBl_time());
                holder.info.setText(data.getBl_base());
                holder.cure.setText(data.getBl_result());
                // Same comma split and empty-part filtering as in TYPE_RECORD mode.
                String[] pics2 =data.getBl_pic_1().split(",");
                List<String> picUrls2 = new ArrayList<>();
                for (String url : pics2) {
                    if (!TextUtils.isEmpty(url)) {
                        picUrls2.add(url);
                    }
                }
                holder.imgs.setAdapter(new ImgFlowAdapter(mActivity, picUrls2));

                //用药历史
                if (data.getHistory_info().size() == 0) {
                    holder.historyLL.setVisibility(View.GONE);
                } else {
                    // The circle variants of the nested adapters match this mode's item class.
                    holder.historyList.setAdapter(new CircleCureListAdapter(mContext,data.getHistory_info()));
                    holder.historyLL.setVisibility(View.VISIBLE);
                }
                //医嘱
                if (data.getYizhu_info() == null || data.getYizhu_info().size() == 0) {
                    holder.nowLL.setVisibility(View.GONE);
                } else {
                    holder.nowList.setAdapter(new CircleCureNowListAdapter(mContext, data.getYizhu_info()));
                    holder.nowLL.setVisibility(View.VISIBLE);
                }
                isShowing = true;
                // Same show and hide toggle as in TYPE_RECORD mode, keyed on this card's tabDiv.
                holder.tabIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (holder.tabDiv.getVisibility() == View.VISIBLE) {
                            holder.tabDiv.setVisibility(View.GONE);
                            holder.tabIcon.setImageResource(R.drawable.ic_res_down_cyan);
                            isShowing = isShowing ? false : true;
                        } else {
                            holder.tabDiv.setVisibility(View.VISIBLE);
                            holder.tabIcon.setImageResource(R.drawable.ic_res_up_cyan);
                            isShowing = isShowing ? false : true;
                        }

                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds a card's views once per inflation. tabDiv is the section that tabIcon shows or hides.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView date;
        private TextView name;
        private TextView info;
        private TagFlowLayout imgs;
        private TextView cure;
        private LinearLayout historyLL;
        private FullListView historyList;
        private LinearLayout nowLL;
        private FullListView nowList;
        private LinearLayout tabDiv;
        private ImageView tabIcon;

        RcViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.person_case_text_title);
            date = (TextView) itemView.findViewById(R.id.person_case_text_date);
            name = (TextView) itemView.findViewById(R.id.person_case_text_name);
            info = (TextView) itemView.findViewById(R.id.person_case_text_info);
            imgs = (TagFlowLayout) itemView.findViewById(R.id.person_case_flow_imgs);
            cure = (TextView) itemView.findViewById(R.id.person_case_text_cure);
            historyLL = (LinearLayout) itemView.findViewById(R.id.person_case_ll_history);
            historyList = (FullListView) itemView.findViewById(R.id.person_case_list_history);
            nowLL = (LinearLayout) itemView.findViewById(R.id.person_case_ll_now);
            nowList = (FullListView) itemView.findViewById(R.id.person_case_list_now);
            tabDiv = (LinearLayout) itemView.findViewById(R.id.person_case_ll_div);
            tabIcon = (ImageView) itemView.findViewById(R.id.person_case_img_icon);
        }
    }
}
