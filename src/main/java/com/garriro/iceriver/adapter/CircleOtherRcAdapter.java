package com.garriro.iceriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.liv.LetterIndexView;
import com.netease.nim.uikit.common.ui.liv.LivIndex;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.CircleOtherDocEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists CircleOtherDocEntity doctors with an avatar, real name and position. Each row's button
 * posts an invite request to the server carrying the row's user id, and a toast confirms success.
 * The adapter also owns a map from letter keys to positions, which createLivIndex hands to a
 * LivIndex that drives a letter index bar over a ListView.
 */
public class CircleOtherRcAdapter extends RecyclerView.Adapter<CircleOtherRcAdapter.RcViewHolder> {

    private List<?> mData = new ArrayList<>();
    private Context mContext;
    /**
     * Letter keys mapped to positions. It is protected so subclasses can reach it, and
     * createLivIndex passes this same map object to LivIndex.
     */
    protected final HashMap<String, Integer> indexes = new HashMap<>();

    public CircleOtherRcAdapter(Context context, List<?> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * Declared final so subclasses cannot replace it. It takes a ListView and views supplied by
     * the caller, not this RecyclerView.
     */
    public final LivIndex createLivIndex(ListView lv, LetterIndexView liv, TextView tvHit, ImageView ivBk) {
        return new LivIndex(lv, liv, tvHit, ivBk, getIndexes());
    }

    private Map<String, Integer> getIndexes() {

        return indexes;
    }


    @Override
    public RcViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_circle_other_rc_item, viewGroup, false);
        return new RcViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RcViewHolder holder, int position) {
        // The cast requires CircleOtherDocEntity.DataBean elements, and the final local lets the
        // click listener read the user id of the bound record.
        final CircleOtherDocEntity.DataBean data = (CircleOtherDocEntity.DataBean) mData.get(position);
        ImageLoader.displayIcon(holder.img, data.getHeadimg());
        holder.name.setText(data.getReal_name());
        holder.job.setText(data.getPosition());
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TokenParams supplies the base request parameters, and the target doctor's user
                // id is added under "to_user_id".
                HttpParams params = TokenParams.getParams();
                params.put("to_user_id",data.getUser_id());
                // The response is parsed as StatusEntity, and only onSuccess is overridden. Other
                // outcomes show nothing from this adapter, and each tap sends a new request.
                HttpLoader.post("https://api.example/index.php?g=Circle&m=circle&a=inviteFriends", params, StatusEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // Confirms that the friend request was sent, using the adapter's context.
                        AToast.show(mContext,"已发送好友申请");
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class RcViewHolder extends RecyclerView.ViewHolder {

        CircleImageView img;
        FontsNormalTextView name;
        FontsNormalTextView job;
        FontsNormalTextView button;

        /**
         * Finds the four child views once per inflated row, so onBindViewHolder only fills content
         * and attaches the click listener.
         */
        public RcViewHolder(View itemView) {
            super(itemView);
            img = (CircleImageView) itemView.findViewById(R.id.item_circle_other_img_img);
            name = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_other_text_name);
            job = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_other_text_job);
            button = (FontsNormalTextView) itemView.findViewById(R.id.item_circle_other_text_button);
        }
    }

}
