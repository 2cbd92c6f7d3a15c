/*
 * Opens the region database lazily through SQLiteOpenHelper. The first query's getReadableDatabase
 * call creates the file and runs onCreate, which executes the asset's statements one by one. A
 * raised version drops the four tables and rebuilds them the same way. Each query runs one SELECT
 * ordered by id and closes its cursor before returning. The two city lookups share queryCities and
 * differ only in the WHERE column.
 */
package com.hs.shenglang.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hs.shenglang.bean.CityBean;
import com.hs.shenglang.bean.ProvinceBean;
import com.hs.shenglang.bean.StreetBean;
import com.hs.shenglang.bean.ZoneBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The region tables (province, city, zone, street) in a SQLite database that is filled from
 * assets/districts.sql the first time it is opened. Each query gives a new list the caller may
 * change, in table order.
 */
public class DistrictsDao {
    private static final String DB_NAME = "districts.db";
    /**
     * Raising this makes onUpgrade drop and refill all four tables on the next open.
     */
    private static final int DB_VERSION = 1;
    private static final String ASSET = "districts.sql";

    /**
     * Read and replaced only inside synchronized getInstance.
     */
    private static DistrictsDao instance;

    private final Context app;
    private final SQLiteOpenHelper helper;

    private DistrictsDao(Context app) {
        this.app = app;
        // Creating the helper opens nothing; the database file is made and onCreate runs on the
        // first getReadableDatabase call.
        helper = new SQLiteOpenHelper(app, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // SQLiteOpenHelper runs onCreate inside a transaction, so a failing statement or
                // an unreadable asset rolls back and the next open tries again.
                for (String statement : readStatements(app)) {
                    db.execSQL(statement);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // IF EXISTS lets this run even when a table was never created.
                db.execSQL("DROP TABLE IF EXISTS street");
                db.execSQL("DROP TABLE IF EXISTS zone");
                db.execSQL("DROP TABLE IF EXISTS city");
                db.execSQL("DROP TABLE IF EXISTS province");
                onCreate(db);
            }
        };
    }

    /**
     * One per application; a new application (as each test under Robolectric makes) opens its
     * own database.
     */
    public static synchronized DistrictsDao getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Compared by identity: the same application context keeps the instance, any other one
        // replaces it.
        if (instance == null || instance.app != app) {
            instance = new DistrictsDao(app);
        }
        return instance;
    }

    public List<ProvinceBean> queryProvince() {
        List<ProvinceBean> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT id, province_name, province_code_id FROM province ORDER BY id", null)) {
            while (c.moveToNext()) {
                list.add(new ProvinceBean(c.getLong(0), c.getString(1), c.getLong(2)));
            }
        }
        return list;
    }

    public List<CityBean> queryCityWithProvinceId(long provinceCodeId) {
        // rawQuery binds only String arguments, so the id is passed as its decimal text.
        return queryCities("province_code_id = ?", String.valueOf(provinceCodeId));
    }

    public List<CityBean> queryCityWithProvince(String provinceName) {
        // A name with no matching row gives an empty list.
        return queryCities("province_name = ?", provinceName);
    }

    public List<ZoneBean> queryZoneWithCityCodeId(long cityCodeId) {
        List<ZoneBean> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT id, city_name, city_code_id, zone_name, zone_id, zone_code_id FROM zone"
                        + " WHERE city_code_id = ? ORDER BY id", new String[]{String.valueOf(cityCodeId)})) {
            while (c.moveToNext()) {
                // Columns 0 to 5 go to the constructor in SELECT order; reordering either side
                // swaps values without an error when the types still fit.
                list.add(new ZoneBean(c.getLong(0), c.getString(1), c.getLong(2), c.getString(3), c.getLong(4), c.getLong(5)));
            }
        }
        return list;
    }

    public List<StreetBean> queryStreetWithZoneCodeId(long zoneCodeId) {
        List<StreetBean> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT id, zone_name, zone_code_id, street_name, street_id, street_code_id FROM street"
                        + " WHERE zone_code_id = ? ORDER BY id", new String[]{String.valueOf(zoneCodeId)})) {
            while (c.moveToNext()) {
                list.add(new StreetBean(c.getLong(0), c.getString(1), c.getLong(2), c.getString(3), c.getLong(4), c.getLong(5)));
            }
        }
        return list;
    }

    private List<CityBean> queryCities(String where, String arg) {
        List<CityBean> list = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().rawQuery(
                "SELECT id, province_name, province_code_id, city_name, city_id, city_code_id FROM city"
                        + " WHERE " + where + " ORDER BY id", new String[]{arg})) {
            while (c.moveToNext()) {
                list.add(new CityBean(c.getLong(0), c.getString(1), c.getLong(2), c.getString(3), c.getLong(4), c.getLong(5)));
            }
        }
        return list;
    }

    /**
     * The statements of the asset file: comment lines dropped, split at the ";" ending a line.
     */
    private static List<String> readStatements(Context context) {
        String text;
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Rethrown unchecked so onCreate fails rather than leaving an empty database.
            throw new IllegalStateException("cannot read " + ASSET, e);
        }
        List<String> statements = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        // On CRLF text each line keeps a trailing \r, which trim removes.
        for (String line : text.split("\n")) {
            String trimmed = line.trim();
            // Blank lines and lines starting with -- are skipped; a comment after code on the same
            // line stays in the statement.
            if (trimmed.isEmpty() || trimmed.startsWith("--")) {
                continue;
            }
            statement.append(trimmed).append('\n');
            // Example: "INSERT INTO city" then "VALUES (1, 'a');" give one statement, the two
            // lines joined by \n; text after the last line-ending ; is never returned.
            if (trimmed.endsWith(";")) {
                statements.add(statement.toString());
                statement.setLength(0);
            }
        }
        return statements;
    }
}
