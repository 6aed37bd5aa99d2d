/*
 * Shows a form with a text field and an image grid, lets the user pick up to four images through
 * MultiImageSelectorActivity, and closes once both are filled in. onCreate binds the views and
 * wires two click handlers. The camera handler starts the selector with SELECT_IMG_CODE, and
 * onActivityResult matches that code to push the returned paths into the adapter. The commit
 * handler then reads the adapter's data to decide whether the form is complete.
 */
package com.netease.nim.uikit.business.team.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.MyAdapter;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class JubaoActivity extends UI {
    /**
     * Request code that ties the selector launch to its branch in onActivityResult; any other code
     * goes straight to the superclass.
     */
    private static final int SELECT_IMG_CODE = 101;
    private List<String> datas;
    private MyAdapter adapter;
    RecyclerView flow;
    EditText et1;
    ImageView camera;
    TextView commit;
    private String picturePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jubo_activity);
        flow = findViewById(R.id.identity_flow);
        et1 = findViewById(R.id.et_01);
        commit = findViewById(R.id.commit);
        // Lays the picked images out in four vertical spans.
        flow.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        camera = findViewById(R.id.identity_camera);
        datas = new ArrayList<>();
        adapter = new MyAdapter(datas);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] permissions = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO};
                // Asks for the whole group of four permissions when any of them is still denied on
                // Android 6.0 and later; the selector is started on the next lines whatever this
                // returns.
                PermissionUtils.checkPermission(JubaoActivity.this, permissions, 0);

                Intent intent = new Intent(JubaoActivity.this, MultiImageSelectorActivity.class);
                // 是否显示调用相机拍照
                intent.putExtra("show_camera", false);
                // 最大图片选择数量
                intent.putExtra("max_select_count", 4);
                // 设置选择模式
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);

                startActivityForResult(intent, SELECT_IMG_CODE);
            }
        });
        flow.setAdapter(adapter);

        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in order: empty text is reported before an empty image list, and only
                // when both hold data does the screen show its confirmation and finish; no data is
                // sent anywhere here.
                if (et1.getText().toString().isEmpty()) {
                    Toast.makeText(JubaoActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                } else if (adapter.getData().size() == 0) {
                    Toast.makeText(JubaoActivity.this, "图片不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(JubaoActivity.this, "已提交", Toast.LENGTH_SHORT).show();
                    finish();
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case SELECT_IMG_CODE:
                if (data != null) {
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    // Hands the selector's path list to the adapter, which the commit check later
                    // reads through getData.
                    adapter.setNewData(paths);
                    break;
                }
                // without data, fall through to the default handling
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
