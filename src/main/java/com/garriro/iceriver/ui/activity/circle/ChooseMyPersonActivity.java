/*
 * Shows the patients tied to a doctor id passed in the "doc_id" extra, lets the user check one,
 * and opens ChangeRemarkActivity with both ids. The rows live in one list shared by the adapter
 * and the network callbacks: the paged request fills it (page 1 replaces the rows, later pages
 * append), and a search replaces it outright. Pull-to-refresh resets the page to 1 and load-more
 * advances it. Each request remembers the page it asked for, so its reply and any failure are
 * handled against that page.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garriro.iceriver.R;
import com.garriro.iceriver.entity.response.PersonListEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.SearchUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.welvatro.devlibrary.utils.AToast;

import java.util.ArrayList;
import java.util.List;

public class ChooseMyPersonActivity extends BaseCyanStatusActivity {


    @BindView(R.id.rv_my_person)
    RecyclerView rvMyPoerson;
    @BindView(R.id.person_swrefresh)
    SmartRefreshLayout refreshView;
    @BindView(R.id.circle_choose_text_submit)
    TextView circleChooseTextSubmit;
    private PersonHeaderRcAdapter1 adapter;
    /**
     * Passed to the adapter when it is created; the callbacks change this list in place and then
     * call notifyDataSetChanged.
     */
    private List<PersonListEntity.DataBean> list = new ArrayList<>();
    /**
     * 1-based page for the next paged request; refresh sets it to 1, load-more raises it, and a
     * failed later page steps it back.
     */
    private int page = 1;
    private boolean isLoadIng = false;
    /**
     * Doctor id from the "doc_id" extra, sent as doctor_user_id; the signed-in user's "uid" from
     * preferences goes as user_id.
     */
    private String user_id;
    @BindView(R.id.item_head_back)
    ImageView item_head_back;

    @Override
    protected int getLayoutId() {
        return R.layout.acitivity_choose_my_person;
    }

    @Override
    protected void afterOnCreate() {
        user_id = getIntent().getStringExtra("doc_id");

        rvMyPoerson.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PersonHeaderRcAdapter1(mActivity,list);
        rvMyPoerson.setAdapter(adapter);


        // Loads page 1 as soon as the list is set up; the refresh and load-more listeners below
        // only drive later requests.
        getDataFromNet();
        // One bundle serves every tap: doc_id is set once here and patient_id is overwritten on
        // each valid submit.
        final Bundle bundle = new Bundle();
        bundle.putString("doc_id", user_id);
        circleChooseTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String patientId = adapter.getCheckedPatientId();
                // TextUtils.isEmpty treats null and "" alike, so when nothing is checked a toast
                // is shown and the screen stays open.
                if (TextUtils.isEmpty(patientId)) {
                    AToast.show(mContext, "请选择转诊病人");
                } else {
                    bundle.putString("patient_id", patientId);
                    startAct(ChangeRemarkActivity.class, true, bundle);
                }
            }
        });
        item_head_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getDataFromNet();
                // The refresh indicator is closed right away rather than when the reply arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshView.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page advances before the request is sent, and steps back if the request fails.
                page++;
                getDataFromNet();
                // As with refresh, the footer is closed before the response comes back.
                refreshlayout.finishLoadmore();
            }
        });
        SearchUtils.init(this, new SearchUtils.onSearchListener() {
            @Override
            public void onSearch(String msg) {
                search(msg);
            }

            // Cancelling leaves whatever rows the last search or page load put in the list.
            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the search text as "name" with the same ids as the paged request but no page. Results
     * replace the rows shown.
     */
    private void search(String msg){
        HttpParams params = TokenParams.getParams();
        String uid = (String) SPUtils.get(mContext, "uid", "");
        params.put("name",msg);
        params.put("doctor_user_id",user_id);
        params.put("user_id",uid);
        HttpLoader.post("https://app.clinic.example/index.php?g=Patients&m=patients&a=patientsListNew", params, PersonListEntity.class,
                new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object o) {
                        PersonListEntity response = (PersonListEntity) o;
                        List<PersonListEntity.DataBean> data = response.getData();
                        list.clear();
                        // A null data field leaves the list empty rather than keeping the old
                        // rows.
                        if (data != null) list.addAll(data);
                        // The checked row is cleared because the rows behind any earlier choice
                        // have just been replaced.
                        adapter.clearCheck();
                        adapter.notifyDataSetChanged();
                    }



                });
    }

    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        String uid = (String) SPUtils.get(mContext, "uid", "");
        // Captured so the callbacks act on the page this request used, not on the field's value
        // when the reply arrives. Example: load-more sets page to 3, then a refresh sets it to 1
        // before page 3 answers; that reply still appends, since asked is 3.
        final int asked = page;
        params.put("page", page);
        params.put("user_id", uid);
        params.put("doctor_user_id",user_id);

        HttpLoader.post("https://app.clinic.example/index.php?g=Patients&m=patients&a=patientsListNew", params, PersonListEntity.class,
                new HttpLoader.HttpListener3() {
                    @Override
                    public void onSuccess(Object o) {
                        PersonListEntity response = (PersonListEntity) o;
                        // Only a page-1 reply replaces the rows; any later page is appended after
                        // them.
                        if (asked == 1) {
                            list.clear();
                        }
                        list.addAll(response.getData());
                        adapter.notifyDataSetChanged();
                    }

                    // Failure and error leave the shown rows unchanged; a failed later page is
                    // asked for again by the next load-more.
                    @Override
                    public void onFail(Object o) {
                        // Example: page 3 fails, so page goes back to 2 and the next load-more
                        // asks for 3 again. A failed page 1 leaves page at 1.
                        if (asked > 1) page = asked - 1;
                    }

                    @Override
                    public void onError(Object o) {
                        if (asked > 1) page = asked - 1;
                    }


                });
    }
}
