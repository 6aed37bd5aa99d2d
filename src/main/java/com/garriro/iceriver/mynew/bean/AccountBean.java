/*
 * Holds one parsed account summary under data; getData returns null until data is set, so callers
 * must check it before reading.
 */
package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;

/**
 * Reply of withdraw/withdraw/info: balance, total income and advance, in yuan as text.
 */
public class AccountBean extends StatusEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three amounts are kept as text, so a caller that adds or compares them must parse
         * them first, and a value that is not a number fails at that point.
         */
        private String balance;
        private String income;
        private String advince;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getAdvince() {
            return advince;
        }

        public void setAdvince(String advince) {
            this.advince = advince;
        }
    }
}
