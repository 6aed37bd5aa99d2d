/*
 * Supplies the bottom navigation tabs as four parallel arrays in the order home, person, circle,
 * mine: labels, two icon sets and fragment classes. Index i in every array describes the same tab,
 * so adding, removing or reordering a tab means changing all four methods together. Each call
 * builds a fresh array, so a caller may modify the result without affecting later calls.
 */
package com.garriro.iceriver.entity;

import com.garriro.iceriver.App;
import com.garriro.iceriver.R;
import com.garriro.iceriver.ui.fragment.CircleFragment;
import com.garriro.iceriver.ui.fragment.HomeFragment;
import com.garriro.iceriver.ui.fragment.MineFragment;
import com.garriro.iceriver.ui.fragment.PersonFragment;

public class MainTabsEntity {
    /**
     * 获取底部导航文字
     */
    public static String[] getTabsTxt() {
        // Labels are resolved through App.getContext() on every call, so this needs the
        // application context to be available and picks up the current locale's strings.
        String[] tabs = {App.getContext().getString(R.string.main_nav_item_home),
                App.getContext().getString(R.string.main_nav_item_person),
                App.getContext().getString(R.string.main_nav_item_circle),
                App.getContext().getString(R.string.main_nav_item_mine)};
        return tabs;
    }

    /**
     * 获取底部导航图标
     */
    public static int[] getTabsImg() {
        return new int[]{R.drawable.ic_main_home_defualt, R.drawable.ic_main_person_defualt,
                R.drawable.ic_circle_defualt, R.drawable.ic_main_mine_defualt};
    }

    public static int[] getTabsImgLight() {
        return new int[]{R.drawable.ic_main_home, R.drawable.ic_main_person, R.drawable.ic_circle_main,
                R.drawable.ic_main_mine};
    }

    /**
     * 获取底部每个模块的主界面
     */
    public static Class[] getFragment() {
        Class[] clz = {HomeFragment.class, PersonFragment.class, CircleFragment.class, MineFragment.class};
        return clz;
    }
}
