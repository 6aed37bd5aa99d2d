/*
 * Stand-in for LitePal (org.litepal.crud.ClusterQuery): a query being built by
 * DataSupport.where(...), with an optional order, run by find(Class).
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;
    private String order;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public ClusterQuery order(String column) {
        order = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Tables.read(Tables.db(modelClass).query(Tables.name(modelClass), null,
                DataSupport.clause(conditions), DataSupport.args(conditions), null, null, order), modelClass);
    }
}
