/*
 * Shows pending referral requests, one row per CirclePlatReqListEntity.DataBean, with the
 * patient's avatar and name, the referring doctor and an accept button. onCreateViewHolder
 * inflates a row, RcViewHolder caches its child views, and onBindViewHolder fills them and wires
 * two listeners. Tapping the row opens CirclePersonInfoActivity with the request's ids, and
 * tapping the button posts the request's zz_id to the server. The constructor stores the caller's
 * list itself, so the caller owns it and must notify the adapter after changing it.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CirclePlatReqListEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.circle.CirclePersonInfoActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.NotifyUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CirclePlatAddRcAdapter extends RecyclerView.Adapter<CirclePlatAddRcAdapter.RcViewHolder> {
    /**
     * Elements are cast to CirclePlatReqListEntity.DataBean in onBindViewHolder, so any other
     * element type throws ClassCastException at bind time; the empty list is replaced by the
     * constructor argument.
     */
    private List<?> mData = new ArrayList<>();
    private Context mContext;
    private Activity mActivity;

    /**
     * mContext and mActivity point to the same activity; the listeners use mContext to start
     * activities and show toasts.
     */
    public CirclePlatAddRcAdapter(Activity activity, List<?> mData) {
        this.mActivity = activity;
        this.mContext = activity;
        this.mData = mData;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_plat_req_rc_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // There are no header or footer rows, so position is used directly as the list index.
        final CirclePlatReqListEntity.DataBean data = (CirclePlatReqListEntity.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getPatient_headimg());
        // data is final so each anonymous listener captures this row's entry; because holders are
        // reused, every bind replaces the listener left by the previous bind.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the patient id and name, the referral id zz_id, and the
                // referring doctor's id and avatar, under the keys the detail screen reads.
                Intent infoIntent = new Intent(mContext, CirclePersonInfoActivity.class);
                infoIntent.putExtra("user_id", data.getPatient_id());
                infoIntent.putExtra("real_name", data.getPatient_name());
                infoIntent.putExtra("zz_id", data.getZz_id());
                infoIntent.putExtra("doc_id", data.getFrom_user_id());
                infoIntent.putExtra("doc_img", data.getFrom_user_headimg());
                mContext.startActivity(infoIntent);
            }
        });
        // Only status "1" counts as accepted; null or any other value shows the active button.
        // Both branches set background, text, colour and listener because a recycled holder may
        // still carry the other state's styling.
        if ("1".equals(data.getStatus())) {
            holder.button.setBackgroundColor(Color.TRANSPARENT);
            holder.button.setText("已同意");
            holder.button.setTextColor(Color.parseColor("#A5ACAC"));
            // Clearing the listener keeps a recycled holder from keeping an accept handler from an
            // earlier row.
            holder.button.setOnClickListener(null);
        } else {
            holder.button.setBackgroundResource(R.drawable.bg_bt_cyan);
            holder.button.setText(R.string.circle_agree);
            holder.button.setTextColor(Color.WHITE);
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpParams params = TokenParams.getParams();
                    params.put("zz_id", data.getZz_id());
                    // On success only a toast is shown and the "platreq" notification refreshed;
                    // mData is left untouched, so the row shows its new state only after the
                    // caller supplies fresh data.
                    HttpLoader.post("https://app.example/index.php?g=Team&m=team&a=consultationOk", params, StatusEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object result) {
                            AToast.show(mContext, "已接受转诊申请");
                            NotifyUtils.updateNotify("platreq");
                        }
                    });
                }
            });
        }
        holder.name.setText(data.getPatient_name());
        holder.doc.setText("主治医生" + data.getFrom_user_name());
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class RcViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        CircleImageView img;
        TextView name, button, doc;

        RcViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.item_circle_plat_request_ll);
            img = itemView.findViewById(R.id.item_circle_plat_request_img_img);
            name = itemView.findViewById(R.id.item_circle_plat_request_text_name);
            button = itemView.findViewById(R.id.item_circle_plat_request_text_button);
            doc = itemView.findViewById(R.id.item_circle_plat_request_text_doc);
        }
    }

}
