/*
 * Base ListView adapter over a list kept by reference: the count comes from the list and each item
 * id is its position. getView asks the subclass for a holder and then has it fill in that row's
 * data.
 */
package com.welvatro.devlibrary.ui.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类: 每一行由 onCreateViewHolder 创建 holder, 再由 initData 填充数据。
 * 子类在 onCreateViewHolder 中记住刚创建的 holder 并在 initData 中使用, 所以每行都新建 holder。
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    public AbsBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so a subclass may assign list later without getCount
        // failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Order matters: initData relies on the holder the subclass has just stored in
        // onCreateViewHolder.
        BaseHolder holder = onCreateViewHolder();
        initData(position, getItem(position));
        return holder.rootView;
    }

    protected abstract void initData(int position, T data);

    protected abstract BaseHolder onCreateViewHolder();
}
