package com.garriro.iceriver.db.dao;

import com.norterix.adressselectorlib.CityInterface;

import org.litepal.crud.DataSupport;

/**
 * One entry of the address picker (province, city or district), cached locally.
 * parent_id is the addr_id of the level above; the provinces have parent_id "1".
 */
public class AddressDao extends DataSupport implements CityInterface {

    private String addr_id;
    private String name;
    private String parent_id;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
