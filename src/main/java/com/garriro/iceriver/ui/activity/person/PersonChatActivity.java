/*
 * Builds a three-tab screen from the launching Intent's extras, with real_name as the header
 * title. A non-empty doc_img selects the tabs info, 转诊交流 and case; otherwise the tabs are info,
 * case and details. titleList and fragmentList are filled in the same order, so pager position n
 * shows fragment n under title n. All fragments share one argument Bundle of user_id, nim_accid
 * and zz_id. Once the pager is attached, each tab gets a custom view with an icon and text.
 */
package com.garriro.iceriver.ui.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.BarUtils;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.activity.base.BaseCyanStatusActivity;
import com.garriro.iceriver.ui.activity.circle.CircleDocInfoActivity;
import com.garriro.iceriver.ui.fragment.patient.PersonCaseFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonChatFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonDetailsFragment;
import com.garriro.iceriver.ui.fragment.patient.PersonInfoFragment;
import com.garriro.iceriver.utils.ImageLoader;
import com.garriro.iceriver.widget.FontsNormalTextView;

import java.util.ArrayList;
import java.util.List;

public class PersonChatActivity extends BaseCyanStatusActivity {

    @BindView(R.id.item_head_back)
    ImageView itemHeadBack;
    @BindView(R.id.item_head_title)
    FontsNormalTextView itemHeadTitle;
    @BindView(R.id.person_chat_tabs)
    TabLayout personChatTabs;
    @BindView(R.id.person_chat_vp)
    ViewPager personChatVp;
    @BindView(R.id.item_head_img)
    ImageView itemHeadImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_chat;
    }

    @Override
    protected void afterOnCreate() {
        // Tints the status bar with the cyan color before the rest of the screen is set up.
        BarUtils.setColor(mActivity, getResources().getColor(R.color.cyan), 0);
        String userId = getIntent().getStringExtra("user_id");
        String accid = getIntent().getStringExtra("nim_accid");
        String zz_id = getIntent().getStringExtra("zz_id");
        String doc_img = getIntent().getStringExtra("doc_img");
        // Final so the header click listener created below can capture it.
        final String doc_id = getIntent().getStringExtra("doc_id");


        // With no real_name extra the title is set to null, which TextView shows as empty text.
        String title = getIntent().getStringExtra("real_name");
        itemHeadTitle.setText(title);
        itemHeadBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both lists are final so the anonymous adapter can read them. They must stay the same
        // length, since getCount comes from fragmentList while getPageTitle indexes titleList.
        final List<Fragment> fragmentList = new ArrayList<>();
        final List<String> titleList = new ArrayList<>();
        // A non-empty doc_img switches to the referral variant. The header shows that image, and
        // tapping it opens CircleDocInfoActivity for doc_id.
        if (!TextUtils.isEmpty(doc_img)) {
            ImageLoader.displayIcon(itemHeadImg, doc_img);
            titleList.add(mContext.getString(R.string.person_chat_tab_info));
            titleList.add("转诊交流");
            titleList.add(mContext.getString(R.string.person_chat_tab_case));
            findViewById(R.id.item_head_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", doc_id);
                    bundle.putString("tag", "top");
                    startAct(CircleDocInfoActivity.class,bundle);
                }
            });
        } else {
            titleList.add(mContext.getString(R.string.person_chat_tab_info));
            titleList.add(mContext.getString(R.string.person_chat_tab_case));
            titleList.add(mContext.getString(R.string.person_chat_tab_details));
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putString("nim_accid", accid);
        bundle.putString("zz_id", zz_id);

        PersonInfoFragment personInfoFragment = new PersonInfoFragment();
        personInfoFragment.setArguments(bundle);
        PersonCaseFragment personCaseFragment = new PersonCaseFragment();
        personCaseFragment.setArguments(bundle);
        PersonDetailsFragment personDetailsFragment = new PersonDetailsFragment();
        personDetailsFragment.setArguments(bundle);

        fragmentList.add(personInfoFragment);
        if (!TextUtils.isEmpty(doc_img)) {
            // 转诊交流: the embedded one-to-one chat with nim_accid.
            PersonChatFragment personChatFragment = new PersonChatFragment();
            personChatFragment.setArguments(bundle);
            fragmentList.add(personChatFragment);
        }
        fragmentList.add(personCaseFragment);
        if (TextUtils.isEmpty(doc_img)) {
            fragmentList.add(personDetailsFragment);
        }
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
        // The optional index extra picks the first page shown and defaults to 0. Both variants
        // have three pages, so each of 0 to 2 selects one.
        personChatVp.setCurrentItem(getIntent().getIntExtra("index", 0));
        // Creates one tab per adapter page using getPageTitle. The custom tab views must be set
        // after this call, because getTabAt has tabs only once this call has built them.
        personChatTabs.setupWithViewPager(personChatVp);
        // The third tab takes the same icon selector as the second in both variants.
        setTitleTab(0, titleList.get(0), R.drawable.selector_person_info_tab);
        setTitleTab(1, titleList.get(1), R.drawable.selector_person_case_tab);
        setTitleTab(2, titleList.get(2), R.drawable.selector_person_case_tab);
    }

    /**
     * 设置TabLayout的tab内容
     */
    private void setTitleTab(int position, String title, int Res_id) {
        // Inflated without a parent. TabLayout attaches it when it becomes the tab's custom view,
        // and the icon and title shown come from this layout.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_person_chat_view_tabs, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.chat_tab_icon);
        TextView tabTitle = (FontsNormalTextView) view.findViewById(R.id.chat_tab_title);
        tabIcon.setImageResource(Res_id);
        tabTitle.setText(title);
        // getTabAt returns null for a position past the last tab, so this must only be called with
        // 0 to 2, after setupWithViewPager.
        personChatTabs.getTabAt(position).setCustomView(view);
    }


    /**
     * Overloads Activity.setTitle for a String and writes to the custom header instead. When
     * StringUtil.isEmpty reports the title empty, the current header text is kept.
     */
    public void setTitle(String title) {
        if (!StringUtil.isEmpty(title))
            itemHeadTitle.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
