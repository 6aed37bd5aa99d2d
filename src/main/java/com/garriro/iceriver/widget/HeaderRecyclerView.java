/*
 * Recycler view that tells a listener when a header should hide or show, judged by the first
 * visible adapter position after each scroll. It keeps the previous position in temp and the
 * current state in isHide, so each change fires once per transition. The header hides once the
 * first visible item moves past position 0. It shows again only when scrolling back lands on
 * position 0.
 */
package com.garriro.iceriver.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class HeaderRecyclerView extends LoadMoreRecyclerView {

    public HeaderRecyclerView(Context context,@Nullable AttributeSet attrs,int defStyle){
        super(context,attrs,defStyle);
    }

    public HeaderRecyclerView(Context context){
        this(context,null);
    }

    public HeaderRecyclerView(Context context, @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    //定义一个临时变量保存上一次的位置
    int temp = -1;
    //定义一个标志来表示头部是否隐藏
    boolean isHide = false;

    @Override
    public void onScrolled( int dx, int dy) {
        // The cast requires a LinearLayoutManager or subclass; any other layout manager throws
        // here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        //当前可见的item的个数
        int visibleItemCount = layoutManager.getChildCount();
        //itemCount总的item的个数
        int totalItemCount = layoutManager.getItemCount();
        //第一个可见的item的位置
        int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
        //滑动过程中判断布局的隐藏或者显示，如果第一个可见的View发生了变化
        if (temp <= pastVisiblesItems && pastVisiblesItems > 0 && !isHide) {
            //向下滚动,隐藏头部
            isHide = true;
            if(headerViewListener!=null){
                headerViewListener.onHeaderViewHiding();
            }

        }
        if (temp > pastVisiblesItems ) {
            //向上滚动到顶部，显示头部
            if(pastVisiblesItems ==0&& isHide){
                isHide = false;
                if(headerViewListener!=null){
                    headerViewListener.onHeaderViewShowing();
                }
            }

        }
        //将当前可见的第一个item，赋值给temp保存，用于下一次的比较
        temp = pastVisiblesItems;
    }

    /**
     * Optional; with none set, both transitions still update isHide but notify no one.
     */
    HeaderViewListener headerViewListener;

    public void setHeaderViewListener(HeaderViewListener headerViewListener){
        this.headerViewListener = headerViewListener;
    }

    public interface HeaderViewListener{
        void onHeaderViewHiding();
        void onHeaderViewShowing();
    }
}
