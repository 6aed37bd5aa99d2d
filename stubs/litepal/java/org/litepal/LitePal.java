/*
 * Stand-in for LitePal (org.litepal). Opens one SQLite database with Android's SQLiteOpenHelper,
 * named and versioned by assets/litepal.xml, and makes a table for every model listed there.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Tables;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** Opens (creating or upgrading when needed) and returns the database. */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            String name = "litepal";
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser p = Xml.newPullParser();
                p.setInput(in, "UTF-8");
                for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                    if (e != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(p.getName())) {
                        name = p.getAttributeValue(null, "value");
                    } else if ("version".equals(p.getName())) {
                        version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equals(p.getName())) {
                        mappings.add(p.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            if (!name.endsWith(".db")) {
                name = name + ".db";
            }
            helper = new SQLiteOpenHelper(context, name, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String cls : mappings) {
                        Tables.create(db, load(cls));
                    }
                }

                // LitePal upgrades by altering the tables to match the models and keeps their
                // rows, while this stub drops every mapped table and all its rows.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // The tables only cache server data: a new version starts them afresh.
                    for (String cls : mappings) {
                        db.execSQL("DROP TABLE IF EXISTS " + Tables.name(load(cls)));
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static Class<?> load(String cls) {
        try {
            return Class.forName(cls);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("litepal.xml maps a missing class " + cls, e);
        }
    }
}
