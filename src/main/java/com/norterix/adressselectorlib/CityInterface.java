package com.norterix.adressselectorlib;

/**
 * An entry that AddressSelector can list: it only needs a display name.
 */
public interface CityInterface {
    String getName();
}
