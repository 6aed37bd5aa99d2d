/*
 * Lists past withdrawals in a pull-to-refresh list. afterOnCreate sets the title, back button,
 * list layout and spinner colour, loads once, and calls getData again for each pull. getData posts
 * the token parameters and, on success, builds a new WithdrawDetailsAdapter over the returned rows
 * and sets it on the list, replacing any earlier adapter.
 */
package com.garriro.iceriver.mynew;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.withdrawBean;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class WithdrawDetailsActivity extends BaseBindActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.circle_team_refresh)
    SwipeRefreshLayout circleTeamRefresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_imcome;
    }

    @Override
    protected void afterOnCreate() {

        itemHeadTitle.setText("提现明细");

        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A one-column staggered grid behaves as a plain vertical list.
        rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

        circleTeamRefresh.setColorSchemeResources(R.color.cyan);
        // The first load starts right away, before any pull.
        getData();

        // Each pull repeats the same request; onSuccess rebuilds the list instead of appending to
        // it.
        circleTeamRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    private void getData() {
        // circleTeamRefresh goes to HttpLoader along with the request; onSuccess itself never
        // calls setRefreshing.
        HttpLoader.post("https://app.example/index.php?g=withdraw&m=withdraw&a=mingxi", TokenParams.getParams(), withdrawBean.class, circleTeamRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                withdrawBean response= (withdrawBean) o;

                // Sets a new one-column layout manager on every response, the same kind
                // afterOnCreate set.
                rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


                // The adapter holds exactly the rows of this response, so a refresh drops whatever
                // was shown before.
                WithdrawDetailsAdapter detailsAdapter = new WithdrawDetailsAdapter(R.layout.item_withdrawdetails,response.getData());

                //设置加载动画
                detailsAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                rvIncome.setAdapter(detailsAdapter);

                // Closes the inherited progress dialog once the list is in place.
                dismissProgressDialog();

                detailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    }
                });


            }
        });




    }


}
