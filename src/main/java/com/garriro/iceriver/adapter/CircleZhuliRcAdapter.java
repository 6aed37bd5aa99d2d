/*
 * Shows doctor-team rows, each with a head image and a name prefixed by a fixed label, and reports
 * row taps to a listener that the screen registers. Items come from an untyped list and must be
 * ZhuliBean.DataBean. Each holder caches the name, image and clickable container views. What a tap
 * does is left to the OnClickListenters callback, which receives the tapped position.
 */
package com.garriro.iceriver.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.ZhuliBean;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleZhuliRcAdapter extends RecyclerView.Adapter<CircleZhuliRcAdapter.RcViewHolder> {

    private Activity mActivity;
    private Context mContext;
    private List<?> mData = new ArrayList<>();
    /**
     * May stay null, in which case taps are ignored.
     */
    private OnClickListenters onClickListenters;

    public void setOnClickListenters(OnClickListenters onClickListenters) {
        this.onClickListenters = onClickListenters;
    }

    public CircleZhuliRcAdapter(Activity mActivity, List<?> mData) {
        this.mActivity = mActivity;
        this.mContext = mActivity;
        this.mData = mData;
    }

    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_circle_zli_item, parent, false);
        return new RcViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, final int position) {
        final ZhuliBean.DataBean data = (ZhuliBean.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getAvatar());
        // The name is shown after a fixed label prefix.
        holder.name.setText("医生团队:  "+data.getReal_name());
        holder.ll_item_zli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check makes registering a listener optional and lets it be set even
                // after rows have been bound.
                if (onClickListenters != null) {
                    onClickListenters.onClickListnetners(position);
                }
            }
        });
        // The same image view receives avatar first and then headimg; the headimg request is the
        // one issued last.
        ImageLoader.displayIcon(holder.img, data.getHeadimg());


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * Implemented by the host screen to react to row taps by position.
     */
    public interface OnClickListenters {
        void onClickListnetners(int position);
    }


    class RcViewHolder extends RecyclerView.ViewHolder {

        FontsNormalTextView  name;
        CircleImageView img;
        LinearLayout ll_item_zli;

        RcViewHolder(View itemView) {
            super(itemView);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_team_text_name);
            img = (CircleImageView) itemView.findViewById(R.id.item_circle_team_img_img);
            ll_item_zli = (LinearLayout) itemView.findViewById(R.id.ll_item_zli);

        }
    }
}
