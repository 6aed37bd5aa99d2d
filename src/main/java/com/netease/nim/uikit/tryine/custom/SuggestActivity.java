/*
 * A product picker. On create it reads the chat account, wires the back button and posts a
 * goods-list request. On success it flattens the goods of every data group into one list shown
 * through SuggestListAdapter. Tapping a row returns RESULT_OK with that product's fields, the
 * account and a shared link, then closes. Leaving by back returns no data.
 */
package com.netease.nim.uikit.tryine.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.tryine.bean.SuggestionBean;
import com.netease.nim.uikit.tryine.net.DisposeDataListener;
import com.netease.nim.uikit.tryine.net.HttpLoader;
import com.netease.nim.uikit.tryine.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SuggestActivity extends AppCompatActivity {
    /**
     * Holds this activity for use inside the network callback, where this refers to the listener.
     */
    private Activity mActivity;
    /**
     * Rebuilt on each successful response; the same list backs the adapter, so a click position
     * indexes it directly.
     */
    private List<GoodsBean> listData;
    private ListView list;

    /**
     * Not used for the request; it is only passed back unchanged in the result.
     */
    private String account;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_action_suggest);
        account = getIntent().getStringExtra("account");
        findViewById(R.id.item_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuggestActivity.this.finish();
            }
        });
        list = findViewById(R.id.garriro_suggest_list);
        getDataFromNet();
    }

    // 网络获取数据
    private void getDataFromNet() {
        // The goods-list request is sent with no parameters.
        HttpParams params = new HttpParams();
        HttpLoader.getInstance().post("https://app.example/index.php?g=patients&m=patients&a=goodsList", params, SuggestionBean.class, new DisposeDataListener() {
            @Override
            public void onSuccess(final Object responseObj) {
                final SuggestionBean bean = (SuggestionBean) responseObj;
                // If data is null or empty, the list stays empty and no adapter or click listener
                // is ever set, so the screen shows nothing.
                listData = new ArrayList<>();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Groups with a null or empty goods list are skipped; for example, groups
                        // holding 2, none and 3 goods give 5 rows in that order.
                        if (bean.getData() != null && bean.getData().size() > 0 && bean.getData().get(i).getGoodslist() != null && bean.getData().get(i).getGoodslist().size() > 0) {
                            for (SuggestionBean.DataBean.GoodslistBean goodslistBean : bean.getData().get(i).getGoodslist()) {
                                GoodsBean goodsBean = new GoodsBean();
                                goodsBean.setGoods_brief(goodslistBean.getGoods_brief());
                                goodsBean.setGoods_id(goodslistBean.getGoods_id());
                                goodsBean.setGoods_link(goodslistBean.getGoods_link());
                                goodsBean.setGoods_name(goodslistBean.getGoods_name());
                                goodsBean.setGoods_thumb(goodslistBean.getGoods_thumb());
                                listData.add(goodsBean);
                            }
                        }
                    }
                    SuggestListAdapter<GoodsBean> adapter = new SuggestListAdapter<GoodsBean>(mActivity, listData);
                    list.setAdapter(adapter);
                    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            intent.putExtra("account", account);
                            intent.putExtra("title", listData.get(position).getGoods_name());
                            intent.putExtra("intro", listData.get(position).getGoods_brief());
                            intent.putExtra("value", listData.get(position).getGoods_link());
                            intent.putExtra("url", listData.get(position).getGoods_thumb());
                            // "web" always comes from the first group's url_link, whichever group
                            // the tapped product came from.
                            intent.putExtra("web", bean.getData().get(0).getUrl_link());
                            // The result must be set before finish() for the caller to receive it.
                            setResult(RESULT_OK, intent);
                            SuggestActivity.this.finish();
                        }
                    });
                }
            }

            // A failed request leaves the list empty with no message to the user.
            @Override
            public void onFailure(Object reasonObj) {
            }
        });
    }
}
