/*
 * Supplies the pages of a ViewPager, one HomeItemFragment per SortHomeBean.DataBean, with the page
 * title taken from the bean's name. The first three positions pass the bean's term id to the
 * fragment under the key "id", and every later position passes "0". notifyDataSetChanged and
 * getItemPosition share mChildCount, so that a refresh makes the ViewPager discard and rebuild
 * existing pages instead of keeping them.
 */
package com.garriro.iceriver.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.garriro.iceriver.entity.SortHomeBean;
import com.garriro.iceriver.ui.fragment.HomeItemFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentYlPageAdapter extends FragmentPagerAdapter {

	private List<SortHomeBean.DataBean> list = new ArrayList<>();
	private int mChildCount = 0;


	public StudentYlPageAdapter(FragmentManager fm, List<SortHomeBean.DataBean> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		Bundle bundle = new Bundle();
		HomeItemFragment homeItemFragment;
		// Positions 0 to 2 all use their list entry's term id; the default branch ignores the list
		// entry entirely.
		switch (position) {
			case 0:
				bundle.putString("id", list.get(position).getTerm_id());
				homeItemFragment = new HomeItemFragment();
				homeItemFragment.setArguments(bundle);
				break;
			case 1:
				bundle.putString("id", list.get(position).getTerm_id());
				homeItemFragment = new HomeItemFragment();
				homeItemFragment.setArguments(bundle);
				break;
			case 2:
				bundle.putString("id", list.get(position).getTerm_id());
				homeItemFragment = new HomeItemFragment();
				homeItemFragment.setArguments(bundle);
				break;
			default:
				bundle.putString("id", "0");
				homeItemFragment = new HomeItemFragment();
				homeItemFragment.setArguments(bundle);
				break;
		}
		return homeItemFragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return list.get(position).getName();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public void notifyDataSetChanged() {
		// Must be set before the super call, because that call queries getItemPosition for each
		// existing page.
		mChildCount = getCount();
		super.notifyDataSetChanged();
	}

	@Override
	public int getItemPosition(Object object) { // 这是刷新viewpager的作用
		// Example: with 3 pages, the first three calls after a refresh return POSITION_NONE, which
		// forces those fragments to be recreated; later calls fall through to the default
		// POSITION_UNCHANGED.
		if (mChildCount > 0) {
			mChildCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}
}
