/*
 * Lets the user pick a province, city and district in a tabbed address selector. Each level is
 * read from a local LitePal table and fetched from the server only when no rows with that parent
 * id are stored. Fetched areas are upserted by addr_id, then the level is re-queried from the
 * table and shown. The item listener records name and id per level; picking a district returns all
 * six values as result extras and finishes. The three list fields keep the last loaded list per
 * tab so switching tabs reshows it.
 */
package com.garriro.iceriver.ui.activity.mine;

import android.content.Intent;

import com.garriro.iceriver.R;
import com.garriro.iceriver.db.dao.AddressDao;
import com.garriro.iceriver.entity.response.AddrEntity;
import com.garriro.iceriver.ui.activity.base.BaseMWhiteStatusActivity;
import com.garriro.iceriver.utils.HttpLoader;
import com.norterix.adressselectorlib.AddressSelector;
import com.norterix.adressselectorlib.CityInterface;
import com.norterix.adressselectorlib.OnItemClickListener;
import com.welvatro.devlibrary.net.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class AddrSelectActivity extends BaseMWhiteStatusActivity {
    private AddressSelector addressSelector;


    private String   stringExtra;
    private String province_name;
    private String city_name;
    private String district_name;
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * One list per tab index 0 to 2, replaced whenever that level is loaded and handed to the
     * selector on tab change; they start empty.
     */
    private ArrayList<AddressDao> addr1=new ArrayList<>();
    private ArrayList<AddressDao> addr2=new ArrayList<>();
    private ArrayList<AddressDao> addr3=new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_addr;
    }

    @Override
    protected void afterOnCreate() {
       addressSelector = findViewById(R.id.addr_addr);

        // Three tabs while stringExtra is null, four otherwise; the listeners below handle only
        // tab positions 0 to 2.
        if (stringExtra == null)
            addressSelector.setTabAmount(3);
        else
            addressSelector.setTabAmount(4);

        List<AddressDao> addrList = DataSupport.findAll(AddressDao.class);
        // Use the cached provinces when present, otherwise fetch them first
        List<AddressDao> addr1 = DataSupport.where("parent_id=?", "1").find(AddressDao.class);
        if (addr1 != null && addr1.size() > 0) {
            refreshData();
        } else {
            // Parent id "1" is the query used for the top level; once the fetch stores rows,
            // loadData calls refreshData, which repeats the same query.
            loadData("1");
        }
    }

    private void refreshData() {
        // Re-queries the table instead of taking rows from a caller, so it shows cached and
        // just-saved provinces alike; the listeners are attached here, so the selector has none
        // until this runs.
        List<AddressDao> addr1 = DataSupport.where("parent_id=?", "1").find(AddressDao.class);
        this.addr1=new ArrayList<>(addr1);
        addressSelector.setCities(this.addr1);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector addrSelector, CityInterface city, int tabPosition) {
                AddressDao addrData = (AddressDao) city;
                // A fresh params object per click; it is filled only when a network fetch is
                // needed.
                HttpParams params = new HttpParams();
                // The clicked area's own id becomes the parent id for the next level's query.
                String p_id=addrData.getAddr_id();
                switch (tabPosition) {
                    case 0: {
                        province_name = addrData.getName();
                        province_id = addrData.getAddr_id();

                        // Cached cities under this province are shown at once; an empty result
                        // falls through to the fetch.
                        List<AddressDao> addr2 = DataSupport.where("parent_id=?", p_id).find(AddressDao.class);

                        if (addr2 != null && addr2.size() > 0)
                        {
                            AddrSelectActivity.this.addr2=new ArrayList<>(addr2);
                            addrSelector.setCities(AddrSelectActivity.this.addr2);
                        }
                        else {
                            params.put("parent_id", p_id);
                            // Asynchronous: the selector shows the next tab's list only when this
                            // callback runs.
                            HttpLoader.post("https://app.example/index.php?g=patients&m=patients&a=area", params, AddrEntity.class, new HttpLoader.HttpListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    AddrEntity data = (AddrEntity) o;
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        // Looks the row up by its server id so a repeated fetch
                                        // updates the stored row instead of adding a duplicate.
                                        List<AddressDao> addr2 = DataSupport.where("addr_id=?", data.getData().get(i).getId()).find(AddressDao.class);
                                        AddressDao addressDao;
                                        if (addr2 == null || addr2.size() == 0) {
                                            addressDao = new AddressDao();
                                        } else
                                            addressDao = addr2.get(0);
                                        addressDao.setAddr_id(data.getData().get(i).getId());
                                        addressDao.setName(data.getData().get(i).getName());
                                        addressDao.setParent_id(data.getData().get(i).getParent_id());
                                        // save inserts a new row or updates the found one; the
                                        // parent id stored comes from the server record, not from
                                        // p_id.
                                        addressDao.save();
                                    }
                                    // Reads back by p_id so the shown list is every stored child
                                    // of this province; with an empty response this shows an empty
                                    // list.
                                    List<AddressDao> addr2 = DataSupport.where("parent_id=?", p_id).find(AddressDao.class);
                                    AddrSelectActivity.this.addr2=new ArrayList<>(addr2);
                                    addrSelector.setCities(AddrSelectActivity.this.addr2);
                                }
                            });
                        }

                        break;
                    }
                    case 1: {
                        city_name = addrData.getName();
                        city_id = addrData.getAddr_id();
                        // Same cache-then-fetch pattern as the province case, one level down,
                        // filling addr3.
                        List<AddressDao> addr3 = DataSupport.where("parent_id=?", p_id).find(AddressDao.class);

                        if (addr3 != null && addr3.size() > 0) {
                            AddrSelectActivity.this.addr3 = new ArrayList<>(addr3);
                            addrSelector.setCities(AddrSelectActivity.this.addr3);
                        }
                        else {
                            params.put("parent_id", p_id);
                            HttpLoader.post("https://app.example/index.php?g=patients&m=patients&a=area", params, AddrEntity.class, new HttpLoader.HttpListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    AddrEntity data = (AddrEntity) o;
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        List<AddressDao> addr3 = DataSupport.where("addr_id=?", data.getData().get(i).getId()).find(AddressDao.class);
                                        AddressDao addressDao;
                                        if (addr3 == null || addr3.size() == 0) {
                                            addressDao = new AddressDao();
                                        } else
                                            addressDao = addr3.get(0);
                                        addressDao.setAddr_id(data.getData().get(i).getId());
                                        addressDao.setName(data.getData().get(i).getName());
                                        addressDao.setParent_id(data.getData().get(i).getParent_id());
                                        addressDao.save();
                                    }
                                    List<AddressDao> addr3 = DataSupport.where("parent_id=?", p_id).find(AddressDao.class);
                                    AddrSelectActivity.this.addr3 = new ArrayList<>(addr3);
                                    addrSelector.setCities(AddrSelectActivity.this.addr3);
                                }
                            });
                        }

                        break;
                    }
                    case 2: {
                        district_name = addrData.getName();
                        // A district ends the pick; no further level is queried.
                        district_id = addrData.getAddr_id();

                        // Result extras: names under province, city and district, and ids under
                        // the same keys with an _id suffix.
                        Intent intent = new Intent();
                        intent.putExtra("province", province_name);
                        intent.putExtra("province_id", province_id);
                        intent.putExtra("city", city_name);
                        intent.putExtra("city_id", city_id);
                        intent.putExtra("district", district_name);
                        intent.putExtra("district_id", district_id);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    }
                }
            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector addressSelector, AddressSelector.Tab tab) {
                // Tab switches only redisplay lists already loaded; no query or fetch happens
                // here, so a tab never loaded shows its empty list.
                switch (tab.getIndex()) {
                    case 0:
                        addressSelector.setCities(AddrSelectActivity.this.addr1);
                        break;
                    case 1:
                        addressSelector.setCities(addr2);
                        break;
                    case 2:
                        addressSelector.setCities(addr3);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector addressSelector, AddressSelector.Tab tab) {

            }
        });


    }


    /**
     * Fetches only the top level; unlike the click handlers it does not re-query by parent itself
     * but hands off to refreshData.
     */
    private void loadData(String parent_id) {
        HttpParams params = new HttpParams();
        params.put("parent_id", parent_id);
        HttpLoader.post("https://app.example/index.php?g=patients&m=patients&a=area", params, AddrEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                AddrEntity data = (AddrEntity) o;
                for (int i = 0; i < data.getData().size(); i++) {
                    // Same addr_id upsert as in the click handlers, keeping one row per server id.
                    List<AddressDao> addr1 = DataSupport.where("addr_id=?", data.getData().get(i).getId()).find(AddressDao.class);
                    AddressDao addressDao;
                    if (addr1 == null || addr1.size() == 0) {
                        addressDao = new AddressDao();
                    } else
                        addressDao = addr1.get(0);
                    addressDao.setAddr_id(data.getData().get(i).getId());
                    addressDao.setName(data.getData().get(i).getName());
                    addressDao.setParent_id(data.getData().get(i).getParent_id());
                    addressDao.save();
                }
                // Runs after the saves so the just-stored provinces are read back and the
                // listeners get attached; if the response had no rows, the selector gets an empty
                // list.
                refreshData();
            }
        });
    }
}
