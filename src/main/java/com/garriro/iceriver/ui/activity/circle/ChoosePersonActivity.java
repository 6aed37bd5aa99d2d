/*
 * Hosts a PersonFragment for the doctor id from the "doc_id" extra. On submit, it passes that id
 * and the patient checked in the fragment's list to ChangeRemarkActivity.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.ui.fragment.PersonFragment;
import com.welvatro.devlibrary.utils.AToast;

public class ChoosePersonActivity extends BaseCyanStatusActivity {


    @BindView(R.id.circle_choose_text_submit)
    TextView circleChooseTextSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_choose;
    }

    @Override
    protected void afterOnCreate() {

        String doc_id = getIntent().getStringExtra("doc_id");
        // Kept final so the submit listener can reach this fragment's adapter after the
        // transaction has run.
        final PersonFragment personFragment = new PersonFragment();
        final Bundle bundle = new Bundle();
        // The same bundle is both the fragment's arguments and the extras for the next screen;
        // patient_id is added to it on submit.
        bundle.putString("doc_id", doc_id);
        personFragment.setArguments(bundle);


        getSupportFragmentManager().beginTransaction().replace
                (R.id.circle_choose_frame_content, personFragment, "Choose").commit();

        circleChooseTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is checked the id is empty or null, which shows a toast instead of
                // leaving the screen.
                String patientId = personFragment.getAdapter().getCheckedPatientId();
                if (TextUtils.isEmpty(patientId)){
                    AToast.show(mContext,"请选择转诊病人");
                }else {
                    bundle.putString("patient_id",patientId);
                    startAct(ChangeRemarkActivity.class,true,bundle);

                }
            }
        });
    }
}
