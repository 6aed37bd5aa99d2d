/*
 * Shows a patient's profile and lets the user edit two of its text fields. afterCreated posts the
 * "user_id" argument and fills the views from the first entry of the response, sets the host's
 * title when it is a PersonChatActivity, and turns a comma-separated image string into a flow
 * layout of pictures. Tapping the description or condition text opens an input dialog; non-empty
 * input is posted with a numeric id derived from user_id, and on success the view text is updated
 * locally, the keyboard is hidden and the dialog dismissed. The dialog shown last is kept in
 * dialogFragment for those success callbacks.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigInput;
import com.mylhyl.circledialog.params.InputParams;
import com.mylhyl.circledialog.view.listener.OnInputClickListener;
import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.adapter.ImgFlowAdapter;
import com.garriro.iceriver.entity.response.PersonInfoEntity;
import com.garriro.iceriver.entity.response.StatusEntity;
import com.garriro.iceriver.ui.activity.person.PersonChatActivity;
import com.garriro.iceriver.ui.fragment.BaseBindFragment;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.utils.TokenParams;
import com.garriro.iceriver.widget.FontsNormalTextView;
import com.welvatro.devlibrary.net.HttpParams;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PersonInfoFragment extends BaseBindFragment {

	/**
	 * Assigned in onCreateView and released in onDestroyView.
	 */
	Unbinder unbinder;
	@BindView(R.id.person_info_img)
	CircleImageView personInfoImg;
	@BindView(R.id.person_info_text_name)
	TextView personInfoTextName;
	@BindView(R.id.person_info_text_phone)
	TextView personInfoTextPhone;
	@BindView(R.id.person_info_text_sex)
	TextView personInfoTextSex;
	@BindView(R.id.person_info_text_age)
	TextView personInfoTextAge;
	@BindView(R.id.person_info_text_date)
	TextView personInfoTextDate;
	@BindView(R.id.person_info_text_info_name)
	FontsNormalTextView personInfoTextInfoName;
	@BindView(R.id.person_info_text_aim)
	TextView personInfoTextAim;
	@BindView(R.id.person_info_text_allergy)
	TextView personInfoTextAllergy;
	@BindView(R.id.person_info_text_info)
	TextView personInfoTextInfo;
	@BindView(R.id.person_info_text_addr)
	TextView personInfoTextInfoAddr;
	@BindView(R.id.person_info_flow_imgs)
	TagFlowLayout personInfoFlowImgs;


	/**
	 * Kept after afterCreated so the edit requests can derive the patient id later.
	 */
	private String user_id;
	@Override
	protected int getContentViewLayoutID() {
		return R.layout.fragment_person_info;
	}


	@Override
	protected void afterCreated(Bundle savedInstanceState) {
		user_id = getArguments().getString("user_id");
		HttpParams params = TokenParams.getParams();
		params.put("user_id", user_id);
		HttpLoader.post("https://app.service.example/index.php?g=Patients&m=patients&a=patientsInfo", params, PersonInfoEntity.class, new HttpLoader.HttpListener() {
			@Override
			public void onSuccess(Object o) {
				PersonInfoEntity response = (PersonInfoEntity) o;
				// With null or empty data the views keep whatever the layout inflated; only the
				// first entry is ever shown.
				if (response.getData() != null && !response.getData().isEmpty()) {
					PersonInfoEntity.DataBean data = response.getData().get(0);
					ImageLoader.displayIcon(personInfoImg, data.getHeadimg());
					personInfoTextName.setText(data.getReal_name());
					personInfoTextPhone.setText(data.getMobile_phone());
					personInfoTextSex.setText(data.getSex());
					personInfoTextAge.setText(data.getAge());
					// A visit time equal to "1970-01-01" is displayed as "无" instead of the date.
					personInfoTextDate.setText("1970-01-01".equals(data.getZhen_time()) ? "无" : data.getZhen_time());
					// The same suffix is appended again in set_info_name, so the text looks the
					// same after an edit.
					personInfoTextInfoName.setText(data.getBz_name() + "  (点击可修改)");
					personInfoTextAim.setText(data.getAnswer());
					personInfoTextAllergy.setText(data.getIs_guomi());
					personInfoTextInfo.setText(data.getContent());
					personInfoTextInfoAddr.setText(data.getAddress());

					FragmentActivity activity = getActivity();
					// The title is only set when the host is a PersonChatActivity; other hosts are
					// left alone.
					if(activity instanceof PersonChatActivity){
						((PersonChatActivity)activity).setTitle(data.getReal_name());
					}
					//填充流式布局
					String urls = data.getBz_pic_1();
					ArrayList<String> imgs = new ArrayList<>();
					// Null or empty leaves the flow layout without an adapter; "a.jpg,b.jpg"
					// yields two images, and split drops trailing empty pieces.
					if (!TextUtils.isEmpty(urls)) {
						String[] arr = urls.split(",");
						for (String img : arr) {
							imgs.add(img);
						}
						personInfoFlowImgs.setAdapter(new ImgFlowAdapter(mActivity, imgs));
					}
				}
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds this fragment's annotated views to the root view and keeps the Unbinder for
		// onDestroyView.
		unbinder = ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Holds whichever edit dialog was shown most recently; the success callbacks dismiss this one.
	 */
	private DialogFragment dialogFragment;

	/**
	 * Hides the soft keyboard for v's window, only when the input method reports itself active.
	 */
	public static void HideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Both editable views route here, and the clicked view's id picks which dialog to build.
	 */
	@OnClick({R.id.person_info_text_info, R.id.person_info_text_info_name})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.person_info_text_info:
				// Input close is manual, so this dialog stays open after "确定" until
				// set_text_info's success callback dismisses it; empty input shows a toast and
				// sends nothing.
				dialogFragment = new CircleDialog.Builder()
						.setCanceledOnTouchOutside(false)
						.setCancelable(true)
						.setInputManualClose(true)
						.setTitle("病情描述修改")
						.setInputHint("请输入需要修改的描述")
						.configInput(new ConfigInput() {
							@Override
							public void onConfig(InputParams params) {
								// Left-aligned, single-line plain text input.
								params.gravity = Gravity.START;
								params.inputType = InputType.TYPE_CLASS_TEXT;
							}
						})
						.setNegative("取消", null)
						.setPositiveInput("确定", new OnInputClickListener() {

							@Override
							public void onClick(String text, View v) {
								if (TextUtils.isEmpty(text)) {
									Toast.makeText(App.getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
								} else {
									set_text_info(text);
								}
							}
						}).show(getChildFragmentManager());
				break;
			case R.id.person_info_text_info_name:
				// Same dialog setup as above, but the entered text is sent through set_info_name
				// and replaces the condition name.
				dialogFragment = new CircleDialog.Builder()
						.setCanceledOnTouchOutside(false)
						.setCancelable(true)
						.setInputManualClose(true)
						.setTitle("病症修改")
						.setInputHint("请输入需要修改病症")
						.configInput(new ConfigInput() {
							@Override
							public void onConfig(InputParams params) {
								params.gravity = Gravity.START;
								params.inputType = InputType.TYPE_CLASS_TEXT;
							}
						})
						.setNegative("取消", null)
						.setPositiveInput("确定", new OnInputClickListener() {

							@Override
							public void onClick(String text, View v) {
								if (TextUtils.isEmpty(text)) {
									Toast.makeText(App.getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
								} else {
									set_info_name(text);
								}
							}
						}).show(getChildFragmentManager());
				break;
		}
	}

	/**
	 * Sends the new condition name; the id is the part of user_id after the first underscore, so
	 * "p_42" posts 42.
	 */
	private void set_info_name(String bz_name) {
		String patient_id = user_id.substring((user_id.indexOf("_") + 1));
		HttpParams params = TokenParams.getParams();
		// Integer.parseInt throws NumberFormatException if that part is not a whole number, before
		// any request is made.
		params.put("user_id", Integer.parseInt(patient_id));
		params.put("bz_name", bz_name);
		HttpLoader.post("https://app.service.example/index.php?g=Patients&m=patients&a=editPatientsInfo", params, StatusEntity.class, new HttpLoader.HttpListener() {
			@Override
			public void onSuccess(Object o) {
				ToastUtils.showLongToast("病症修改成功!");
				// Updates the view directly rather than reloading the profile, re-adding the edit
				// hint suffix.
				personInfoTextInfoName.setText(bz_name + "  (点击可修改)");
				// Hides the keyboard using the dialog's view before dismissing, since the dialog
				// closes manually.
				HideKeyboard(dialogFragment.getView());
				dialogFragment.dismiss();
			}
		});
	}

	/**
	 * Same endpoint and id derivation as set_info_name, but sends the text under "content" and
	 * updates the description view.
	 */
	private void set_text_info(String content) {
		String patient_id = user_id.substring((user_id.indexOf("_") + 1));
		HttpParams params = TokenParams.getParams();
		params.put("user_id", Integer.parseInt(patient_id));
		params.put("content", content);
		HttpLoader.post("https://app.service.example/index.php?g=Patients&m=patients&a=editPatientsInfo", params, StatusEntity.class, new HttpLoader.HttpListener() {
			@Override
			public void onSuccess(Object o) {
				ToastUtils.showLongToast("描述修改成功!");
				personInfoTextInfo.setText(content);
				HideKeyboard(dialogFragment.getView());
				dialogFragment.dismiss();
			}
		});
	}
}
