package com.garriro.iceriver.adapter;

import android.support.v7.widget.RecyclerView;

import com.garriro.iceriver.db.dao.DoctorListDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the doctor-friend list: keeps the DoctorListDao rows, subclasses create and bind the
 * row views.
 */
public abstract class CircleDoctorListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final List<DoctorListDao> items = new ArrayList<>();

    public void addAll(List<DoctorListDao> daos) {
        items.addAll(daos);
        notifyDataSetChanged();
    }

    public DoctorListDao getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
