package com.garriro.iceriver.nim;

import android.os.Bundle;
import android.text.TextUtils;

import com.netease.nim.uikit.EventBusUtils;
import com.netease.nim.uikit.business.contact.EventBusData;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.tryine.CheckUtils;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.garriro.iceriver.db.dao.PatientInfoDao;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Recent chats of one kind of account. Arguments: "type" (CheckUtils.TYPE_DOC 111 doctors,
 * TYPE_PAT 112 patients, TYPE_NORMAL 110 all) and optionally "names", a search term that keeps
 * the chats with patients of that name (from the patients stored on this device) or whose
 * account contains it. The patients' list also posts its count as the sticky "num" event.
 */
public class RecentContactsFragmentImpl extends RecentContactsFragment {

    @Override
    protected List<RecentContact> filterContacts(List<RecentContact> contacts) {
        Bundle args = getArguments();
        List<RecentContact> shown = CheckUtils.getUserByType(contacts, args.getInt("type", CheckUtils.TYPE_NORMAL));
        String names = args.getString("names");
        if (TextUtils.isEmpty(names)) {
            return shown;
        }
        Set<String> accounts = new HashSet<>();
        for (PatientInfoDao patient : DataSupport.where("name like ?", "%" + names + "%").find(PatientInfoDao.class)) {
            accounts.add(patient.getNim_account());
        }
        List<RecentContact> found = new ArrayList<>();
        for (RecentContact contact : shown) {
            if (accounts.contains(contact.getContactId()) || contact.getContactId().contains(names)) {
                found.add(contact);
            }
        }
        return found;
    }

    @Override
    protected void onCountChanged(int count) {
        super.onCountChanged(count);
        if (getArguments().getInt("type", CheckUtils.TYPE_NORMAL) == CheckUtils.TYPE_PAT) {
            EventBusData data = new EventBusData();
            data.setKay("num");
            data.setValue(1);
            data.setCount(count);
            EventBusUtils.postSticky(data);
        }
    }
}
