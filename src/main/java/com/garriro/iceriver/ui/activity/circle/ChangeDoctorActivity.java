/*
 * Loads a patient's records for the user to pick from, then sends a referral to another doctor.
 * The ids, note text and note image path arrive as intent extras. getDataFromNet fetches the
 * records at start and on each swipe refresh, shows them in the list and keeps them in datas. The
 * submit button reads the selection flags from datas at click time, joins the selected record ids,
 * encodes the optional image as Base64 and sends it all through RemarkTask, which shows a hint
 * dialog on success.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.CircleChangeDoctorRcAdapter;
import com.garriro.iceriver.entity.response.PersonRecordEntity;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.utils.DialogUtils;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageUtils;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.RemarkTask;
import com.welvatro.devlibrary.net.HttpParams;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：转诊医生
 */

public class ChangeDoctorActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.circle_change_recycler)
    RecyclerView circleChangeRecycler;
    @BindView(R.id.circle_change_refresh)
    SwipeRefreshLayout circleChangeRefresh;
    @BindView(R.id.circle_change_button)
    TextView circleChangeButton;
    @BindView(R.id.circle_change_null)
    ImageView circleChangeNull;
    /**
     * The keys read into these match the ones ChangeRemarkActivity puts in the bundle it starts
     * this screen with. note_img is a local file path and may be null when no picture was chosen.
     */
    private String doc_id, patient_id, note, note_img;

    /**
     * Holds the last loaded record list so the submit click can see which items are selected. It
     * stays null until the first successful load.
     */
    private List<PersonRecordEntity.DataBean> datas;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_changedoctor;
    }

    @Override
    protected void afterOnCreate() {
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        itemHeadTitle.setText(getString(R.string.circle_change_title));

        doc_id = getIntent().getStringExtra("doc_id");
        patient_id = getIntent().getStringExtra("patient_id");
        note = getIntent().getStringExtra("note");
        note_img = getIntent().getStringExtra("note_img");

        circleChangeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        circleChangeRefresh.setColorSchemeResources(R.color.cyan);
        circleChangeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        // The first load runs right away, so the list and the submit handler exist without a
        // manual pull.
        getDataFromNet();
    }

    /**
     * Posts the patient id, along with the token parameters, to the record endpoint. The refresh
     * layout is handed to HttpLoader together with the request. It also re-registers the submit
     * listener, which just replaces the previous one on each refresh.
     */
    private void getDataFromNet() {
        HttpParams params = TokenParams.getParams();
        params.put("user_id", patient_id);
        HttpLoader.post("https://app.example/index.php?g=Patients&m=patients&a=recipeRecord", params, PersonRecordEntity.class, circleChangeRefresh, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                PersonRecordEntity response = (PersonRecordEntity) o;
                datas = response.getData();
                List<PersonRecordEntity.DataBean> list = new ArrayList<PersonRecordEntity.DataBean>();
                // With a null or empty response the placeholder image is shown. An empty adapter
                // is still set, so rows from an earlier load are cleared.
                if (datas != null && datas.size() > 0) {
                    circleChangeNull.setVisibility(View.INVISIBLE);
                    list = datas;
                } else {
                    circleChangeNull.setVisibility(View.VISIBLE);
                }
                circleChangeRecycler.setAdapter(new CircleChangeDoctorRcAdapter(mActivity, list));
            }
        });
        circleChangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a comma-separated id list: selected ids 3 and 7 give "3,7," and the
                // trailing comma is cut to leave "3,7". With nothing selected, or no data, an
                // empty string is sent.
                String bls = "";
                if (datas != null && datas.size() > 0) {
                    for (PersonRecordEntity.DataBean data : datas) {
                        if (data.isSelected()) {
                            bls += data.getBl_id() + ",";
                        }
                    }
                    if (!bls.isEmpty()) {
                        bls = bls.substring(0, bls.length() - 1);
                    }
                }
                String imgStream = "";
                // TextUtils.isEmpty covers both null and "", so no image is encoded when the
                // remark screen had none.
                if (!TextUtils.isEmpty(note_img)) {
                    Bitmap bm = ImageUtils.compressImg(note_img);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The image is re-encoded as JPEG at quality 100. It is then Base64-encoded
                    // with NO_WRAP so the string has no line breaks, and the bitmap is recycled
                    // once its bytes are copied.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    imgStream = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
                    bm.recycle();
                }

                HttpParams params = TokenParams.getParams();
                params.put("to_user_id", doc_id);
                params.put("patient_id", patient_id);
                params.put("note", note);
                params.put("note_img", imgStream);
                params.put("bl_id", bls);

                // Only success gives user feedback. On failure nothing is shown and the screen
                // stays as it is.
                new RemarkTask(mContext, new RemarkTask.OnFinish() {
                    @Override
                    public void succed() {
                        DialogUtils.showHintDialog(mActivity, "提示", "患者“会诊申请”已发出，请耐心等待转诊结果。", "确定", new DialogUtils.OnSubmitListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void failed() {

                    }
                }).execute(params);
            }
        });
    }
}
