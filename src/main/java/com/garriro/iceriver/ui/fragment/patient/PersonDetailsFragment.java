/*
 * Lists a patient's order entries in a single-column list inside a pull-to-refresh container. The
 * patient id is taken from the "user_id" argument once in afterCreated and reused by both the
 * first load and every swipe refresh. Each successful response builds a new IncomeAdapter and
 * wires its child-click handler, so tapping an item's bt_income button opens
 * AfterSaleDetailsActivity with that item's id under the key "id".
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.iceriver.R;
import com.garriro.iceriver.mynew.AfterSaleDetailsActivity;
import com.garriro.iceriver.mynew.IncomeAdapter;
import com.garriro.iceriver.mynew.bean.IncomeBean;
import com.garriro.iceriver.ui.fragment.BaseBindFragment;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

/**
 * Fields rvIncome and circleTeamRefresh are filled by PersonDetailsFragment_ViewBinding.
 */
public class PersonDetailsFragment extends BaseBindFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_income)
    RecyclerView rvIncome;
    @BindView(R.id.circle_team_refresh)
    SwipeRefreshLayout circleTeamRefresh;
    /**
     * Text after the first underscore of user_id: "u_15" gives "15"; with no underscore indexOf
     * returns -1, so the whole string is used.
     */
    private String patient_id;
    private String user_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_details;
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {
        user_id = getArguments().getString("user_id");
        patient_id = user_id.substring((user_id.indexOf("_") + 1));
        // A staggered grid with one vertical span lays items out as a simple list.
        rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
        circleTeamRefresh.setColorSchemeResources(R.color.cyan);
        getData(patient_id);

        // Refresh reuses the patient_id computed once above rather than rereading the arguments.
        circleTeamRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(patient_id);
            }
        });
    }

    private void getData(String patient_id) {
        HttpParams httpParams = TokenParams.getParams();
        httpParams.put("patient_id", patient_id);
        // The refresh layout is handed to HttpLoader together with the listener.
        HttpLoader.post("https://app.service.example/index.php?g=users&m=user&a=adviceOrder", httpParams, IncomeBean.class, circleTeamRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                IncomeBean response = (IncomeBean) o;
                // The layout manager is replaced on every success, along with the adapter below.
                rvIncome.setLayoutManager(new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL));
                IncomeAdapter incomeAdapter = new IncomeAdapter(R.layout.activity_income_rc_item, response.getData());
                incomeAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
                rvIncome.setAdapter(incomeAdapter);
                dismissProgressDialog();

                // The listener is attached to the fresh adapter, so it reads the same response
                // that feeds the rows.
                incomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Only the bt_income child is handled; clicks on other children are
                        // ignored.
                        switch (view.getId()) {
                            case R.id.bt_income:
                                Bundle bundle = new Bundle();
                                // position indexes the same list given to the adapter, so the id
                                // matches the tapped row.
                                bundle.putString("id", response.getData().get(position).getId());
                                startAct(AfterSaleDetailsActivity.class, bundle);
                                break;
                        }
                    }
                });
            }
        });
    }
}
