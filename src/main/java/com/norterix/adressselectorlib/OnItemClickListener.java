package com.norterix.adressselectorlib;

/**
 * Called when an entry of the list is picked; tabPosition is the tab (level) it was picked on.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabPosition);
}
