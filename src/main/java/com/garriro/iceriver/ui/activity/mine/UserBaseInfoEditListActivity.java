/*
 * Shows the user's list of either honor entries or focus-area entries, chosen by the "type" extra,
 * and lets them add new ones. afterOnCreate reads the title and type from the launching intent and
 * sets up a vertical list. getDataFromNet then posts to one of two endpoints and maps each
 * response item into a shared MineBaseListEntity shape for MineBaseInfoRcAdapter. The add button
 * opens UserBaseInfoEditActivity for a result, and an OK result triggers a new fetch. Leaving
 * through the header back view or the back key reports RESULT_OK to the caller.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.MineBaseInfoRcAdapter;
import com.garriro.iceriver.entity.response.MineBaseFocusListEntity;
import com.garriro.iceriver.entity.response.MineBaseHonorListEntity;
import com.garriro.iceriver.entity.response.MineBaseListEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;

import java.util.ArrayList;
import java.util.List;

public class UserBaseInfoEditListActivity extends BaseMWhiteStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_edit)
    TextView itemHeadEdit;
    @BindView(R.id.mine_baseinfo_edit_list_recycler)
    RecyclerView mineBaseinfoEditListRecycler;
    @BindView(R.id.mine_baseinfo_edit_list_bt_add)
    Button mineBaseinfoEditListBtAdd;
    /**
     * Selects which list is loaded; it is read once from the intent and passed on to the adapter
     * and to the edit screen.
     */
    private int type;
    /**
     * Request code for the add screen, checked in onActivityResult before refetching.
     */
    public static final int REQUEST = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_userbaseinfo_edit_list;
    }

    @Override
    protected void afterOnCreate() {
        String title = getIntent().getStringExtra("title");
        // A missing extra gives 0, and if that matches neither type constant then no request is
        // sent and the list never gets an adapter.
        type = getIntent().getIntExtra("type", 0);
        itemHeadTitle.setText(title);
        // Invisible keeps the header's layout space; onViewClicked has no case for this view, so
        // its clicks do nothing.
        itemHeadEdit.setVisibility(View.INVISIBLE);

        mineBaseinfoEditListRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        getDataFromNet();
    }

    /**
     * Each call sends one POST with the token parameters and, on success, installs a freshly built
     * adapter, so a repeat call rebuilds the whole list instead of appending to it.
     */
    private void getDataFromNet() {
        switch (type) {
            case UserBaseInfoActivity.TYPE_BASE_INFO_HONOR://荣誉

                HttpLoader.post("https://api.example/index.php?g=Users&m=user&a=honorList", TokenParams.getParams(), MineBaseHonorListEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object response) {
                        MineBaseHonorListEntity mResponse = (MineBaseHonorListEntity) response;
                        List<MineBaseListEntity> mList = new ArrayList<>();
                        // Both response kinds are copied into MineBaseListEntity so one adapter
                        // can render either; here the id comes from getRid, for focus entries from
                        // getZid. Each data item yields one row, so empty data gives an empty
                        // list.
                        for (int i = 0; i < mResponse.getData().size(); i++) {
                            MineBaseListEntity entity = new MineBaseListEntity();
                            entity.setId(mResponse.getData().get(i).getRid());
                            entity.setUser_id(mResponse.getData().get(i).getUser_id());
                            entity.setMsg(mResponse.getData().get(i).getContent());
                            mList.add(entity);
                        }
                        mineBaseinfoEditListRecycler.setAdapter(new MineBaseInfoRcAdapter(mActivity, mList, type));
                    }
                });
                break;
            case UserBaseInfoActivity.TYPE_BASE_INFO_FOCUS://专注领域
                HttpLoader.post("https://api.example/index.php?g=Users&m=user&a=majorList", TokenParams.getParams(), MineBaseFocusListEntity.class, new HttpLoader.HttpListener() {
                    @Override
                    public void onSuccess(Object response) {
                        MineBaseFocusListEntity mResponse = (MineBaseFocusListEntity) response;
                        List<MineBaseListEntity> mList = new ArrayList<>();
                        for (int i = 0; i < mResponse.getData().size(); i++) {
                            MineBaseListEntity entity = new MineBaseListEntity();
                            entity.setId(mResponse.getData().get(i).getZid());
                            entity.setUser_id(mResponse.getData().get(i).getUser_id());
                            entity.setMsg(mResponse.getData().get(i).getContent());
                            mList.add(entity);
                        }
                        mineBaseinfoEditListRecycler.setAdapter(new MineBaseInfoRcAdapter(mActivity, mList, type));
                    }
                });
                break;
        }

    }

    @OnClick({R.id.item_head_back, R.id.item_head_edit, R.id.mine_baseinfo_edit_list_bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_head_back:
                // Reports OK so the calling screen can treat the list as possibly changed.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.mine_baseinfo_edit_list_bt_add:
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // Forwards the current header title so the edit screen shows the same heading.
                bundle.putString("title", itemHeadTitle.getText().toString());
                startActForResult(UserBaseInfoEditActivity.class, bundle, REQUEST);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key sets the result, and the event still goes to super so the default back
        // handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add, or a result for another request code, leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST) {
            getDataFromNet();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
