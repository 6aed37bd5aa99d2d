/*
 * Builds a vertical picker in code: a 44dp row of tab TextViews, a one-pixel divider and a
 * RecyclerView that fills the rest. picked holds one chosen entry per level and tabIndex the level
 * being shown. pick and tab clicks change them and then call showTabs to redraw the tabs. The view
 * never loads entries itself: the owner passes each level's entries to setCities after the
 * itemClick or onTabSelected callback.
 */
package com.norterix.adressselectorlib;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Level-by-level area picker: a row of tabs (one per level) above a list of entries. Picking an
 * entry names its tab, opens the next tab and reports the pick; the owner then hands the next
 * level's entries to setCities. Tapping an earlier tab reports it, so the owner can show that
 * level's entries again.
 */
public class AddressSelector extends LinearLayout {
    /**
     * Text shown on a tab whose level has nothing picked yet.
     */
    private static final String HINT = "请选择";

    private final LinearLayout tabLayout;
    private final ArrayList<Tab> tabs = new ArrayList<>();
    /**
     * The entries currently listed, copied in by setCities. pick empties it when it moves to the
     * next level.
     */
    private final ArrayList<CityInterface> cities = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    /** The entry picked on each tab, null while none is. */
    private CityInterface[] picked = new CityInterface[0];
    /**
     * Level currently shown. Only setTabAmount (back to 0), pick (one step forward, never past the
     * last tab) and TabClick set it.
     */
    private int tabIndex;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View line = new View(context);
        line.setBackgroundColor(getResources().getColor(R.color.line_DDDDDD));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Height 0 with weight 1 lets the list take all the space left below the tabs and the
        // line.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Three levels by default, so the picker is usable before any setTabAmount call.
        setTabAmount(3);
    }

    /** Number of levels; resets the tabs to the first one. */
    public void setTabAmount(int amount) {
        tabLayout.removeAllViews();
        tabs.clear();
        // A fresh array drops every earlier pick. Its length matches the number of tabs built
        // below.
        picked = new CityInterface[amount];
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(i, new TextView(getContext()));
            tab.view.setGravity(Gravity.CENTER);
            tab.view.setPadding(dp(12), 0, dp(12), 0);
            tab.view.setTextSize(14);
            tab.view.setOnClickListener(new TabClick(tab));
            tabLayout.addView(tab.view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        // Back to the first level. The list of entries is not cleared here and keeps its old rows
        // until setCities runs.
        tabIndex = 0;
        showTabs();
    }

    /** Shows these entries in the list, for the current tab. */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // Replaces the entries rather than adding to them. A null argument leaves the list empty.
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        // Rebinds all rows, which also recolours the row whose name matches the current tab's
        // pick.
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /** Tabs up to the current one are shown: picked ones by name, the current one by a hint. */
    private void showTabs() {
        for (Tab tab : tabs) {
            CityInterface city = picked[tab.index];
            // Example with three tabs and tabIndex 1: tabs 0 and 1 are visible, tab 2 is GONE, and
            // tab 1 gets the green colour.
            tab.view.setVisibility(tab.index <= tabIndex ? VISIBLE : GONE);
            tab.view.setText(city != null ? city.getName() : HINT);
            tab.view.setTextColor(getResources().getColor(tab.index == tabIndex ? R.color.green_11B57C : R.color.black_333333));
        }
    }

    /**
     * Records the pick on the current level. When a later level exists, it clears those picks,
     * moves tabIndex one forward and empties the list. On the last level, tabIndex stays and the
     * list keeps its entries.
     */
    private void pick(CityInterface city) {
        int position = tabIndex;
        picked[position] = city;
        // With three tabs, a pick on tab 0 moves to tab 1, while a pick on tab 2 stays on tab 2.
        if (position + 1 < tabs.size()) {
            // Later levels depend on this pick, so they start over.
            for (int i = position + 1; i < picked.length; i++) {
                picked[i] = null;
            }
            tabIndex = position + 1;
            cities.clear();
            adapter.notifyDataSetChanged();
        }
        showTabs();
        // Runs after the tabs are redrawn and reports the level the pick was made on, while
        // tabIndex has already moved on. A setCities call made from here fills the new level's
        // list.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, position);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44dp at density 2.75 gives 44*2.75+0.5 = 121.5, which the
        // cast turns into 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One level of the picker. */
    public static class Tab {
        private final int index;
        private final TextView view;

        Tab(int index, TextView view) {
            this.index = index;
            this.view = view;
        }

        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    private class TabClick implements OnClickListener {
        private final Tab tab;

        TabClick(Tab tab) {
            this.tab = tab;
        }

        @Override
        public void onClick(View v) {
            // Compared before tabIndex changes, so a tap on the tab already shown counts as a
            // reselect.
            boolean again = tab.index == tabIndex;
            // Going back keeps the later picks in picked, but showTabs hides the tabs past the new
            // index. A new pick on this level then clears them.
            tabIndex = tab.index;
            showTabs();
            // Without a listener the tabs still switch, but the list keeps the entries of the
            // level shown before.
            if (onTabSelectedListener == null) {
                return;
            }
            if (again) {
                onTabSelectedListener.onTabReselected(AddressSelector.this, tab);
            } else {
                onTabSelectedListener.onTabSelected(AddressSelector.this, tab);
            }
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<CityHolder> {
        @Override
        public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
        }

        @Override
        public void onBindViewHolder(CityHolder holder, int position) {
            final CityInterface city = cities.get(position);
            // The length check covers a picker with zero tabs, where tabIndex is 0 but picked is
            // empty.
            CityInterface current = picked.length > tabIndex ? picked[tabIndex] : null;
            // Matching is by name, not by identity. A new object from setCities with the same name
            // as the pick is marked, and two entries with the same name are both marked.
            boolean selected = current != null && city.getName() != null && city.getName().equals(current.getName());
            holder.tv.setText(city.getName());
            holder.tv.setTextColor(getResources().getColor(selected ? R.color.green_11B57C : R.color.black_333333));
            holder.img.setVisibility(selected ? VISIBLE : GONE);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // city is captured at bind time, so a click picks the entry this row was last
                    // bound with.
                    pick(city);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }

    private static class CityHolder extends RecyclerView.ViewHolder {
        final TextView tv;
        final ImageView img;

        CityHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_address_tv);
            img = itemView.findViewById(R.id.item_address_img);
        }
    }
}
