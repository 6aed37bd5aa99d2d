/*
 * Shows a list of records in a RecyclerView, choosing its source from the fragment arguments. When
 * "zz_id" is null or empty, it posts "user_id" to the recipe-record endpoint and shows
 * PersonRecordEntity rows with PersonCaseRcAdapter.TYPE_RECORD. Otherwise it posts "zz_id" to the
 * team list endpoint and shows CircleRecordEntity rows with TYPE_RECORD_FILTER. Both branches hand
 * the same adapter class a non-null list, so a response with no data shows an empty list.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.PersonCaseRcAdapter;
import com.garriro.iceriver.entity.response.CircleRecordEntity;
import com.garriro.iceriver.entity.response.PersonRecordEntity;
import com.garriro.iceriver.ui.fragment.BaseBindFragment;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人 病历 碎片
 */
public class PersonCaseFragment extends BaseBindFragment {

    /**
     * Filled by PersonCaseFragment_ViewBinding from the inflated layout before afterCreated
     * touches it.
     */
    @BindView(R.id.person_case_rc)
    RecyclerView personCaseRc;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_case;
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {
        // Requires the fragment to be created with an arguments Bundle; getArguments() is
        // dereferenced directly.
        String user_id = getArguments().getString("user_id");
        String zz_id = getArguments().getString("zz_id");

        // TextUtils.isEmpty treats both null and "" as empty, so a missing "zz_id" key falls into
        // the user_id branch.
        if (TextUtils.isEmpty(zz_id)) {
            HttpParams params = TokenParams.getParams();
            params.put("user_id", user_id);
            // The layout manager is attached before the request, so the list can lay out as soon
            // as the adapter arrives in onSuccess.
            personCaseRc.setLayoutManager(new LinearLayoutManager(mContext));
            HttpLoader.post("https://app.service.example/index.php?g=Patients&m=patients&a=recipeRecord", params, PersonRecordEntity.class, new HttpLoader.HttpListener() {
                @Override
                public void onSuccess(Object o) {
                    PersonRecordEntity response = (PersonRecordEntity) o;
                    List<PersonRecordEntity.DataBean> datas = new ArrayList<>();
                    // A null data field keeps the empty list, so the adapter never receives null.
                    if (response.getData() != null) {
                        datas = response.getData();
                    }
                    // Each successful response installs a new adapter rather than updating the old
                    // one.
                    personCaseRc.setAdapter(new PersonCaseRcAdapter(mActivity, datas, PersonCaseRcAdapter.TYPE_RECORD));
                }
            });
        } else {
            HttpParams params = TokenParams.getParams();
            params.put("zz_id", zz_id);
            personCaseRc.setLayoutManager(new LinearLayoutManager(mContext));
            HttpLoader.post("https://app.service.example/index.php?g=Team&m=team&a=zhuanzhenList", params, CircleRecordEntity.class, new HttpLoader.HttpListener() {
                @Override
                public void onSuccess(Object o) {
                    CircleRecordEntity response = (CircleRecordEntity) o;
                    List<CircleRecordEntity.DataBean> datas = new ArrayList<>();
                    if (response.getData() != null) {
                        datas = response.getData();
                    }
                    personCaseRc.setAdapter(new PersonCaseRcAdapter(mActivity, datas, PersonCaseRcAdapter.TYPE_RECORD_FILTER));
                }
            });
        }
    }
}
