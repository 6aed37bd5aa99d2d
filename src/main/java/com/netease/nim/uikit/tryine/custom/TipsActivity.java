/*
 * Manages the user's quick replies: loads them from the server into a list, lets the user add,
 * edit and delete them through dialogs, and returns one as the activity result. init wires the
 * header buttons and the adapter's three row callbacks, and getData fills the shared mDatas list.
 * addReply, updateReply and delReply each post with the stored token. When the server answers code
 * 1, they close the open dialog and call getData again so the list shows the change. Every request
 * is skipped when no token is stored.
 */
package com.netease.nim.uikit.tryine.custom;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.SPUtils;
import com.netease.nim.uikit.tryine.DividerDecoration;
import com.netease.nim.uikit.tryine.bean.ReplyBean;
import com.netease.nim.uikit.tryine.bean.StatusEntity;
import com.netease.nim.uikit.tryine.net.DisposeDataListener;
import com.netease.nim.uikit.tryine.net.HttpLoader;
import com.netease.nim.uikit.tryine.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class TipsActivity extends AppCompatActivity {

    /**
     * Backs the adapter; getData clears and refills this same list rather than replacing it, then
     * notifies the adapter.
     */
    private List<ReplyBean.DataBean> mDatas;
    private TipsRcAdapter adapter;
    private AlertDialog dialog;
    private EditText title;
    private EditText input_edt;//输入框
    /**
     * The edit dialog and its fields, set by showEditDialog; updateReply and delReply dismiss
     * dialog1 once the server confirms.
     */
    private AlertDialog dialog1;
    private EditText title1;
    private EditText input_edt1;//输入框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_reply2);
        // init must come first, because getData's callback writes into mDatas and the adapter that
        // init creates.
        init();
        getData();
    }

    private void getData() {
        // Without a stored token no request is made and the list stays as it was.
        String token = (String) SPUtils.get(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            HttpLoader.getInstance().post( "https://app.clinic.example/index.php?g=patients&m=patients&a=reply", params, ReplyBean.class, new DisposeDataListener() {
                @Override
                public void onSuccess(Object o) {
                    // Each load replaces the whole list with the server's, so rows never duplicate
                    // across refreshes.
                    ReplyBean data = (ReplyBean) o;
                    mDatas.clear();
                    mDatas.addAll(data.getData());
                    adapter.notifyDataSetChanged();
                }

                // A failed load changes nothing and shows no message.
                @Override
                public void onFailure(Object reasonObj) {

                }
            });
        }
    }

    /**
     * Wires the header's back, title and add controls, then the list with its divider and row
     * callbacks.
     */
    private void init() {
        findViewById(R.id.item_head_back2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView headTitle = findViewById(R.id.item_head_title2);
        headTitle.setText("快捷回复");

        // The third header text acts as the add button.
        TextView add = findViewById(R.id.item_head_title3);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddDialog();
            }
        });

        RecyclerView recycler = findViewById(R.id.action_reply_recycler2);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new DividerDecoration(this));

        mDatas = new ArrayList<>();
        adapter=new TipsRcAdapter(mDatas);
        // Row positions index mDatas directly, so they stay valid only while the list matches what
        // the adapter shows.
        adapter.setOnItemClickListener(new TipsRcAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                // Opens the edit/delete dialog with this row's title, content and kid; a system
                // reply (doc_id "0") is refused as on a long press.
                if ("0".equals(mDatas.get( position ).getDoc_id())){
                    Toast.makeText(TipsActivity.this, "不能编辑系统的消息", Toast.LENGTH_SHORT).show();
                }else{
                    showEditDialog(mDatas.get(position).getTitle(),mDatas.get( position ).getContent(),mDatas.get( position ).getKid());
                }
            }
        });

        adapter.setOnItemViewClickListener(new TipsRcAdapter.OnItemViewClickListener() {
            @Override
            public void click(int position) {
                // Tapping the row's view sends the reply back as the title, a full-width colon, a
                // newline and the content. For example, title "Hi" and content "Thanks" give "Hi："
                // followed by "Thanks" on the next line.
                Intent intent=new Intent();
                intent.putExtra("msg",mDatas.get( position ).getTitle()+"："+"\n"+mDatas.get( position ).getContent());
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        adapter.setOnItemClickLongListener(new TipsRcAdapter.OnItemClickLongListener() {
            @Override
            public void click(int position) {
                if ("0".equals(mDatas.get( position ).getDoc_id())){
                    Toast.makeText(TipsActivity.this, "不能编辑系统的消息", Toast.LENGTH_SHORT).show();
                }else{
                    //修改回复
                    showEditDialog(mDatas.get(position).getTitle(),mDatas.get( position ).getContent(),mDatas.get( position ).getKid());
                }

            }
        });
        recycler.setAdapter(adapter);
    }

     //添加回复的提示框
    private void showAddDialog() {
        // A new view is inflated each time, so nothing typed in an earlier add dialog carries
        // over.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.custom_dialog, null);
        builder.setView(view);
        // The back key closes the dialog without saving.
        builder.setCancelable(true);
        title = view.findViewById(R.id.title);
        input_edt = view.findViewById(R.id.dialog_edit);

        Button   btn_cancel = view.findViewById(R.id.btn_cancel);
        Button   btn_comfirm = view.findViewById(R.id.btn_comfirm);

        // The dialog and its EditTexts are kept in fields. Each call replaces the references that
        // the confirm handler and addReply's success callback use.
        dialog = builder.create();
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titleText = title.getText().toString().trim();
                String contentText = input_edt.getText().toString().trim();
                // The title is checked first, so with both fields blank only the title prompt
                // shows; input is trimmed, so spaces alone count as blank.
                if (titleText.isEmpty()){

                    Toast.makeText(TipsActivity.this, "请输入标题!", Toast.LENGTH_SHORT).show();
                }else if (contentText.isEmpty()){
                    Toast.makeText(TipsActivity.this, "请输入内容!", Toast.LENGTH_SHORT).show();
                }else{
                    addReply(titleText,contentText);
                    // The dialog closes as soon as the request is sent. If the server refuses,
                    // only its message is shown and the typed text is not kept.
                    dialog.dismiss();
                }
            }
        });
    }
  //修改和删除回复的提示框
    private void showEditDialog(final String titles, final String content, final String kid) {
        // Builds the edit dialog from custom_dialog1; titles, content and kid come from the chosen
        // row and are captured by the button handlers.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.custom_dialog1, null);
        builder.setView(view);
        builder.setCancelable(true);
        title1 = view.findViewById(R.id.title);
        input_edt1 = view.findViewById(R.id.dialog_edit);
        Button   btn_cancel = view.findViewById(R.id.btn_cancel);
        Button   btn_update = view.findViewById(R.id.btn_update);
        Button   btn_del = view.findViewById(R.id.btn_del);

        dialog1 = builder.create();
        dialog1.show();

        // The fields start with the reply's current text, with the cursor placed after the title's
        // last character.
        title1.setText(titles);
        input_edt1.setText(content);
        title1.setSelection(titles.length());

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion happens on one tap with no confirmation; the dialog stays open until
                // the server confirms.
                delReply(kid);
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String titleText = title1.getText().toString().trim();
                String contentText=input_edt1.getText().toString().trim();
                // The same blank checks as the add dialog apply here, title first.
                if (titleText.isEmpty()){
                    Toast.makeText(TipsActivity.this, "请输入标题!", Toast.LENGTH_SHORT).show();
                }else if (contentText.isEmpty()){
                    Toast.makeText(TipsActivity.this, "请输入内容!", Toast.LENGTH_SHORT).show();
                }else{
                    // Unlike adding, the edit dialog stays open until the server confirms, so a
                    // refused edit can be corrected and sent again.
                    updateReply(titleText,contentText,kid);
                }
            }
        });

    }

    /**
     * Posts a new reply's title and content; the confirm handler has already rejected blank
     * values.
     */
    private void addReply(String titleText,String contentText) {
        String token = (String) SPUtils.get(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("title",titleText);
            params.put("content",contentText);
            HttpLoader.getInstance().post( "https://app.clinic.example/index.php?g=patients&m=patients&a=addReply", params, StatusEntity.class, new DisposeDataListener() {
                @Override
                public void onSuccess(Object o) {
                    StatusEntity response = (StatusEntity) o;
                    // Code 1 means success; any other code comes with a message that is shown as
                    // is.
                    if (response.getCode() == 1) {
                        //增加成功
                        Toast.makeText(TipsActivity.this,"添加回复成功!",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        getData();//刷新界面

                    } else {
                        Toast.makeText(TipsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Network failures are silent here and in updateReply and delReply.
                @Override
                public void onFailure(Object reasonObj) {

                }
            });
        }
    }

    /**
     * Sends the edited title and content for the reply identified by kid.
     */
    private void updateReply(String titleText,String contentText,String kid) {
        String token = (String) SPUtils.get(this, "token", "");
        if (!TextUtils.isEmpty(token)){
            HttpParams params = new HttpParams();
            params.put("token", token);
            params.put("title",titleText);
            // kid selects which reply the server changes.
            params.put("kid",kid);
            params.put("content",contentText);
            HttpLoader.getInstance().post( "https://app.clinic.example/index.php?g=patients&m=patients&a=editReply", params, StatusEntity.class, new DisposeDataListener() {
                @Override
                public void onSuccess(Object o) {
                    StatusEntity response = (StatusEntity) o;
                    if (response.getCode() == 1) {
                        //修改成功
                        Toast.makeText(TipsActivity.this,"修改回复成功!",Toast.LENGTH_SHORT).show();
                        // The edit dialog closes only now, after the server has accepted the
                        // change.
                        dialog1.dismiss();
                        getData();//刷新界面

                    } else {
                        Toast.makeText(TipsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {

                }
            });

        }
    }

    /**
     * Removes the reply identified by kid; the server's answer decides whether the edit dialog
     * closes.
     */
    private void delReply(String kid) {
        String token = (String) SPUtils.get(this, "token", "");
        if (!TextUtils.isEmpty(token)) {
            HttpParams params = new HttpParams();
            params.put("kid", kid);
            params.put("token", token);
            HttpLoader.getInstance().post( "https://app.clinic.example/index.php?g=patients&m=patients&a=delReply", params, StatusEntity.class, new DisposeDataListener() {
                @Override
                public void onSuccess(Object o) {
                    StatusEntity response = (StatusEntity) o;
                    if (response.getCode() == 1) {
                        //删除成功
                        Toast.makeText(TipsActivity.this,"删除回复成功!",Toast.LENGTH_SHORT).show();
                        dialog1.dismiss();
                        // Reloading the list removes the deleted row from view.
                        getData();//刷新界面
                    } else {
                        Toast.makeText(TipsActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {

                }
            });
        }
        }
    }
