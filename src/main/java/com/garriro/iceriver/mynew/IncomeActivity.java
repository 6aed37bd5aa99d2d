/*
 * Shows a refreshable list of consultation orders, with a header title and a back button that
 * closes the screen. afterOnCreate sets up the list and loads it once, and each swipe-to-refresh
 * loads it again through getData. Each successful load builds a new IncomeAdapter over the
 * returned orders and attaches row and button listeners that read from that same response.
 */
package com.garriro.iceriver.mynew;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.bean.IncomeBean;
import com.garriro.iceriver.ui.activity.base.BaseBindActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;

public class IncomeActivity extends BaseBindActivity {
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
        itemHeadTitle.setText("收入明细");
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One vertical span gives a single-column list.
        rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        circleTeamRefresh.setColorSchemeResources(R.color.cyan);
        // The first load runs at once; later loads come only from the refresh gesture.
        getData();
        circleTeamRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }


    /**
     * Posts the token parameters and, on success, replaces the list adapter, so the rows show the
     * latest successful response. The refresh layout is handed to the loader along with the
     * listener.
     */
    private void getData() {
        HttpLoader.post("https://app.consult.example/index.php?g=users&m=user&a=adviceOrder", TokenParams.getParams(), IncomeBean.class,circleTeamRefresh,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(final Object o) {
                        // Kept final so the click listeners below index into this response's list,
                        // which is the list the adapter shows, so a position maps to the tapped
                        // order.
                        final IncomeBean response = (IncomeBean) o;
                        rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                        final IncomeAdapter incomeAdapter = new IncomeAdapter(R.layout.activity_income_rc_item, response.getData());
                        incomeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                        rvIncome.setAdapter(incomeAdapter);
                        dismissProgressDialog();
                        incomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only orders with status "0" open a team chat session, using the
                                // order's tid; taps on other rows do nothing.
                                if (response.getData().get(position).getStatus().equals("0")){
                                    NimUIKit.startTeamSession(IncomeActivity.this,response.getData().get(position).getTid());
                                }
                            }
                        });
                        // Fires for the bt_income button, which IncomeAdapter registers as a
                        // clickable child in each row; it opens the after-sale detail screen with
                        // the order id under the key "id".
                        incomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                Bundle bundle = new Bundle();
                                bundle.putString("id", response.getData().get(position).getId());
                                startAct(AfterSaleDetailsActivity.class, bundle);
                            }
                        });
                    }
                });
    }
}
