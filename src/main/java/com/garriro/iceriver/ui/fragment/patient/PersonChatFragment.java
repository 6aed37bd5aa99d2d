/*
 * Embeds the chat activity's window inside a fragment by running it through a LocalActivityManager
 * and returning its decor view as the fragment's view. onCreateView clears the unread count for
 * the "nim_accid" argument and then starts the activity under the id "p2p". getP2PActivity looks
 * it up by that same id. The lifecycle overrides forward resume, pause and destroy to the manager,
 * which exists only after onCreateView has run.
 */
package com.garriro.iceriver.ui.fragment.patient;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.garriro.iceriver.ui.activity.message.DefalutP2PSessionCustomization;
import com.welvatro.devlibrary.ui.base.BaseFragment;

/**
 * 网易私聊界面
 */
public class PersonChatFragment extends BaseFragment {


	/**
	 * Created in onCreateView; null before that, which is why getP2PActivity checks it.
	 */
	private LocalActivityManager manager;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		//通过创建LocalActivityManager,最终获取界面抛给Fragment
		manager = new LocalActivityManager(mActivity, true);
		// The manager must see the create event, with any saved state, before startActivity so the
		// embedded activity can be created.
		manager.dispatchCreate(savedInstanceState);

		// Marks the conversation with this account as read as soon as the chat view is built.
		NIMClient.getService(MsgService.class)
				.clearUnreadCount(getArguments().getString("nim_accid"), SessionTypeEnum.P2P);
		// Extras consumed by P2PMessageActivity: header flag, target account and session
		// customization.
		Intent intent = new Intent();
		intent.putExtra("Header_status", false);
		intent.putExtra("account", getArguments().getString("nim_accid"));
		intent.putExtra("customization", new DefalutP2PSessionCustomization());
		intent.setClass(mContext, P2PMessageActivity.class);
		// SINGLE_TOP lets a repeated start under the same id reuse the existing activity instead
		// of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The "p2p" id must match the one used in getP2PActivity.
		return manager.startActivity("p2p", intent).getDecorView();
	}


	@Override
	protected int getContentViewLayoutID() {
		// onCreateView builds the view itself without calling super, so no layout resource is
		// supplied here.
		return 0;
	}

	//获取当前页面
	public Activity getP2PActivity() {
		return manager != null ? manager.getActivity("p2p") : null;
	}

	@Override
	protected void afterCreated(Bundle savedInstanceState) {

	}

	// The embedded activity follows this fragment: resumed, paused and destroyed with it.
	@Override
	public void onResume() {
		super.onResume();
		manager.dispatchResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Passing isFinishing tells the manager whether the host is going away for good.
		manager.dispatchPause(mActivity.isFinishing());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		manager.dispatchDestroy(mActivity.isFinishing());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
