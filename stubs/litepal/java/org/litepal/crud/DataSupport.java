/*
 * Stand-in for LitePal (org.litepal.crud.DataSupport): the base of the models. save() inserts a
 * new row or updates the row the object came from; the static finders and deleteAll take their
 * values as SQL parameters.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;
import android.database.SQLException;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class DataSupport {

    /** Row id of this object; 0 until it is saved or read from the database. */
    long baseObjId;

    /** Inserts this object, or updates its row if it has one. False if the database refused it. */
    public synchronized boolean save() {
        try {
            SQLiteDatabase db = Tables.db(getClass());
            String table = Tables.name(getClass());
            if (baseObjId > 0 && db.update(table, Tables.values(this), "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, Tables.values(this));
            if (id == -1) {
                return false;
            }
            baseObjId = id;
            Field idField = Tables.idField(getClass());
            if (idField != null) {
                Tables.setNumber(idField, this, id);
            }
            return true;
        } catch (IllegalAccessException | SQLException e) {
            return false;
        }
    }

    /** conditions: a where clause with ? marks followed by its values; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return Tables.db(modelClass).delete(Tables.name(modelClass), clause(conditions), args(conditions));
    }

    /** All rows, or the rows with the given ids, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        String where = null;
        String[] args = null;
        if (ids.length > 0) {
            StringBuilder sb = new StringBuilder("id IN (");
            args = new String[ids.length];
            for (int i = 0; i < ids.length; i++) {
                sb.append(i == 0 ? "?" : ",?");
                args[i] = String.valueOf(ids[i]);
            }
            where = sb.append(')').toString();
        }
        return Tables.read(Tables.db(modelClass).query(Tables.name(modelClass), null, where, args,
                null, null, "id"), modelClass);
    }

    /** conditions: a where clause with ? marks followed by its values. */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
