/*
 * Stand-in for LitePal (org.litepal): maps a model class to its table by reflection. Every
 * non-static field of a simple type is a column; the row id lives in column "id" (and in a
 * numeric field named id, if the model has one).
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Tables {

    private static final Set<Class<?>> ready = new HashSet<>();

    private Tables() {
    }

    public static String name(Class<?> cls) {
        return cls.getSimpleName();
    }

    /** Creates the table of a model class if it does not exist yet. */
    public static void create(SQLiteDatabase db, Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name(cls))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(cls)) {
            sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /** The database, with the table of cls made on first use. */
    static synchronized SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = LitePal.getDatabase();
        // The table is made at most once per class per process, and CREATE TABLE IF NOT EXISTS
        // leaves an existing table as it is, so a field added later gets no column; LitePal
        // instead creates and upgrades tables from the mapping and version in litepal.xml.
        if (ready.add(cls)) {
            create(db, cls);
        }
        return db;
    }

    static List<Field> columns(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || "id".equalsIgnoreCase(f.getName()) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    /** The model's own numeric id field, or null. */
    static Field idField(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                if ("id".equalsIgnoreCase(f.getName()) && !Modifier.isStatic(f.getModifiers())
                        && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class
                || t == Boolean.class || t == Date.class) {
            return "INTEGER";
        }
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        return null;
    }

    static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : columns(model.getClass())) {
            Object v = f.get(model);
            String col = f.getName();
            if (v == null) {
                cv.putNull(col);
            } else if (v instanceof Boolean) {
                cv.put(col, (Boolean) v ? 1 : 0);
            } else if (v instanceof Date) {
                cv.put(col, ((Date) v).getTime());
            } else if (v instanceof Character) {
                cv.put(col, v.toString());
            } else if (v instanceof Number) {
                cv.put(col, v.toString());
            } else {
                cv.put(col, (String) v);
            }
        }
        return cv;
    }

    /** Reads every row of the cursor into new model objects. */
    static <T> List<T> read(Cursor c, Class<T> cls) {
        List<T> list = new ArrayList<>();
        try {
            List<Field> fields = columns(cls);
            Field id = idField(cls);
            java.lang.reflect.Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T model = ctor.newInstance();
                long rowId = c.getLong(c.getColumnIndexOrThrow("id"));
                ((DataSupport) model).baseObjId = rowId;
                if (id != null) {
                    setNumber(id, model, rowId);
                }
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(model, c.getString(i));
                    } else if (t == char.class || t == Character.class) {
                        String s = c.getString(i);
                        if (!s.isEmpty()) {
                            f.set(model, s.charAt(0));
                        }
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(model, c.getInt(i) != 0);
                    } else if (t == Date.class) {
                        f.set(model, new Date(c.getLong(i)));
                    } else if (t == float.class || t == Float.class) {
                        f.set(model, c.getFloat(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(model, c.getDouble(i));
                    } else if (t == short.class || t == Short.class) {
                        f.set(model, c.getShort(i));
                    } else if (t == byte.class || t == Byte.class) {
                        f.set(model, (byte) c.getInt(i));
                    } else {
                        setNumber(f, model, c.getLong(i));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + cls.getName(), e);
        } finally {
            c.close();
        }
        return list;
    }

    static void setNumber(Field f, Object model, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(model, (int) v);
        } else {
            f.set(model, v);
        }
    }
}
