/*
 * Applies a fixed look to a PagerSlidingMyTabStrip: a 4dp cyan indicator, 16-unit text that turns
 * cyan when selected, no tab background, and tabs stretched to fill the width. It also keeps the
 * given ViewPager on the selected tab's page.
 */
package com.garriro.iceriver.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.garriro.iceriver.R;
import com.garriro.iceriver.widget.PagerSlidingMyTabStrip;

public class TabUtils {
    /**
     * The ViewPager parameter is final because the anonymous listener below captures it.
     */
    public static void setTabsValue(Context context, PagerSlidingMyTabStrip tabs, final ViewPager viewPager) {


        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 设置Tab底部线的高度
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
        tabs.setIndicatorColorResource(R.color.cyan);
        tabs.setIndicatorinFollowerTv(true);
        tabs.setIndicatorinFollowerTv1(true);
        tabs.setMsgToastPager(true);

        tabs.setTextColorResource(R.color.tab_black_nomer);
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm));
        tabs.setSelectedTextColorResource(R.color.cyan);
        tabs.setIndicatorHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm));
        // This runs after the dip size above, so the text ends at 16sp in pixels and follows the
        // user's font scale; for example, at density 2 and font scale 1 it is 32.
        tabs.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, dm));
        tabs.setSelectedTextColorResource(R.color.cyan);
        tabs.setIndicatorinFollowerTv1(true);
        // 设置Tab的背景颜色
        tabs.setTabBackground(0);
        // 设置Tab是自动填充满屏幕的
        tabs.setShouldExpand(true);

        tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Passing false jumps to the page without the smooth scroll animation.
                viewPager.setCurrentItem(position,false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


}
