/*
 * Shows one person's profile page. A header shows an image and a name taken from the launching
 * intent, and below it a ViewPager holds three fragments behind a TabLayout. afterOnCreate reads
 * the extras, wires the back and image clicks, and builds the title and fragment lists in matching
 * order. It then attaches a pager adapter and only after that installs the custom tab views,
 * because the tabs exist only once setupWithViewPager has run. All three fragments receive the
 * same Bundle of user_id and zz_id.
 */
package com.garriro.iceriver.ui.activity.circle;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.BarUtils;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.ui.fragment.patient.PersonCaseFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonInfoFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonRemarkFragment;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import java.util.ArrayList;
import java.util.List;

public class CirclePersonInfoActivity extends BaseCyanStatusActivity {
    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    TextView itemHeadTitle;
    @BindView(R.id.item_head_img)
    ImageView itemHeadImg;
    @BindView(R.id.person_chat_tabs)
    TabLayout personChatTabs;
    @BindView(R.id.person_chat_vp)
    ViewPager personChatVp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_chat;
    }

    @Override
    protected void afterOnCreate() {
        // Tints the status bar with the cyan color resource before the extras are read.
        BarUtils.setColor(mActivity, getResources().getColor(R.color.cyan), 0);
        // user_id and zz_id go to the fragments. doc_img and doc_id serve only the header, so the
        // header image can point at a different person than the pages.
        final String userId = getIntent().getStringExtra("user_id");
        String zzId = getIntent().getStringExtra("zz_id");
        final String docImg = getIntent().getStringExtra("doc_img");
        final String docid = getIntent().getStringExtra("doc_id");
        ImageLoader.displayIcon(itemHeadImg, docImg);
        itemHeadTitle.setText(getIntent().getStringExtra("real_name"));
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The image click opens CircleDocInfoActivity with doc_id stored under the key user_id and
        // tag "top", not with this screen's user_id.
        findViewById(R.id.item_head_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("user_id", docid);
                bundle.putString("tag", "top");
                startAct(CircleDocInfoActivity.class, bundle);
            }
        });
        // Fragments and titles are paired by index: 0 is info, 1 is the remark tab with its
        // literal title, 2 is case. Adding to one list without the other makes getItem or
        // getPageTitle throw IndexOutOfBoundsException.
        final List<Fragment> fragmentList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        titleList.add(mContext.getString(R.string.person_chat_tab_info));
        titleList.add("医生备注");
        titleList.add(mContext.getString(R.string.person_chat_tab_case));
        // One Bundle instance is set as the arguments of all three fragments, so they share one
        // argument object.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("zz_id", zzId);
        PersonInfoFragment personInfoFragment = new PersonInfoFragment();
        personInfoFragment.setArguments(bundle);
        PersonCaseFragment personCaseFragment = new PersonCaseFragment();
        personCaseFragment.setArguments(bundle);
        PersonRemarkFragment personRemarkFragment = new PersonRemarkFragment();
        personRemarkFragment.setArguments(bundle);
        // Add order, not creation order, fixes the page positions: remark is page 1 even though
        // the case fragment was created first.
        fragmentList.add(personInfoFragment);
        fragmentList.add(personRemarkFragment);
        fragmentList.add(personCaseFragment);
        // The page count follows fragmentList.size(), which is 3 here, and the titles come from
        // titleList at the same position.
        personChatVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle. This must run before the
        // setTitleTab calls, or getTabAt has no tabs to return.
        personChatTabs.setupWithViewPager(personChatVp);
        // Positions 0 to 2 match the three pages. A position past the last tab makes getTabAt
        // return null, and setCustomView then throws NullPointerException.
        setTitleTab(0, titleList.get(0), R.drawable.selector_person_info_tab);
        setTitleTab(1, titleList.get(1), R.drawable.selector_person_chat_tab);
        setTitleTab(2, titleList.get(2), R.drawable.selector_person_case_tab);
    }

    /**
     * Inflates the tab layout with no parent, fills its icon with the given selector drawable and
     * its text with the title, and installs it as the custom view of the existing tab at position.
     */
    private void setTitleTab(int position, String title, int Res_id) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_person_chat_view_tabs, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.chat_tab_icon);
        FontsNormalTextView tabTitle = (FontsNormalTextView) view.findViewById(R.id.chat_tab_title);
        tabIcon.setImageResource(Res_id);
        tabTitle.setText(title);
        personChatTabs.getTabAt(position).setCustomView(view);
    }
}
