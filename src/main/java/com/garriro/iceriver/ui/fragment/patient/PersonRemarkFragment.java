/*
 * Shows a patient note and its image for the id passed in the fragment's arguments. After the base
 * fragment has created and bound its views, afterCreated starts a POST with the token parameters
 * plus that id. On a code 1 reply, the note text goes into the text view and the note image goes
 * to the flow layout through an image adapter.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.ImgFlowAdapter;
import com.garriro.iceriver.entity.response.CirclePlatInfoEntity;
import com.garriro.iceriver.ui.fragment.BaseBindFragment;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.welvatro.devlibrary.net.HttpParams;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonRemarkFragment extends BaseBindFragment {
    @BindView(R.id.circle_remark_text_info)
    TextView circleRemarkTextInfo;
    @BindView(R.id.circle_remark_flow_imgs)
    TagFlowLayout circleRemarkFlowImgs;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_person_remark;
    }

    @Override
    protected void afterCreated(Bundle savedInstanceState) {
        getDataFromNet();
    }

    private void getDataFromNet(){
        // The fragment must be created with arguments. Without them, getArguments() returns null
        // and this line throws.
        String zzId = getArguments().getString("zz_id");
        //请求患者备注信息
        HttpParams params = TokenParams.getParams();
        params.put("zz_id",zzId);
        HttpLoader.post("https://api.example/index.php?g=Team&m=team&a=noteDetail", params, CirclePlatInfoEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                // The wrapper calls this only for code 1 replies. The cast relies on the response
                // class passed to post above.
                CirclePlatInfoEntity response = (CirclePlatInfoEntity) o;

                circleRemarkTextInfo.setText(response.getData().getNote());
                String img = response.getData().getNote_img();
                List<String> urls = new ArrayList<>();
                // The list always has exactly one entry, the note_img value as returned, so the
                // adapter always gets one item.
                urls.add(img);
                circleRemarkFlowImgs.setAdapter(new ImgFlowAdapter(mActivity, urls));
            }
        });

    }

}
