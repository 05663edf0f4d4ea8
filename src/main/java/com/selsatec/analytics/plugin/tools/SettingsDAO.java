/*
 * Stores named settings as rows of one SQLite table. updateSetting upserts, using getSettingsId to
 * choose between update and insert, and getSettingsValue reads a value with a type and default
 * chosen by name. Every method uses the static helper, so a SettingsDAO must first be built with a
 * non-null context.
 */
package com.selsatec.analytics.plugin.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Name/value settings kept in settings.db. The helper is static, so each new SettingsDAO built
 * with a context closes and replaces it for every instance.
 */
public class SettingsDAO {
    private Context context;
    private static DBHelper dbHelper;

    public SettingsDAO(Context context){
        // With a null context, the helper set by an earlier instance stays in use; otherwise that
        // helper is closed and replaced.
        if(context!= null) {
            this.context = context;
            if(dbHelper != null) dbHelper.close();
            dbHelper = new DBHelper(this.context);
        }
    }

    // UPDATE SETTINGS VALUE
    public void updateSetting(String settingsName, Object settingsValue){
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        ContentValues cv = new ContentValues();
        cv.put(DBHelper.SETTING_NAME, settingsName);

        // Only String, Long and Integer set the value column. Any other type, or null, leaves it
        // out, so an insert stores NULL and an update keeps the old value.
        if(settingsValue instanceof String) {
            cv.put(DBHelper.SETTING_VALUE, (String) settingsValue);
        }
        if(settingsValue instanceof Long) {
            cv.put(DBHelper.SETTING_VALUE, (Long) settingsValue);
        }
        if(settingsValue instanceof Integer) {
            cv.put(DBHelper.SETTING_VALUE, (Integer) settingsValue);
        }

        // The result -1 means no row has this name, which leads to the insert branch.
        int idOfSavedSetting = getSettingsId(settingsName);
        if(idOfSavedSetting != -1) {
            // The where clause matches that single row by its _id.
            database.update(DBHelper.SETTINGS_TABLE, cv, DBHelper.COLUMN_ID + "=" + idOfSavedSetting, null);
        } else {
            database.insert(DBHelper.SETTINGS_TABLE, null, cv);
        }
    }

    // GET SETTINGS ID BY NAME
    public int getSettingsId(String settingsName){
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int idFound = -1;

        // The name is passed as a bound argument. If several rows share a name, the first row the
        // cursor returns supplies the id.
        Cursor c = database.query(DBHelper.SETTINGS_TABLE, null, DBHelper.SETTING_NAME + " = ?", new String[]{settingsName}, null, null, null);
        if (c.moveToFirst()) {
            int idColIndex = c.getColumnIndex(DBHelper.COLUMN_ID);
            idFound = c.getInt(idColIndex);
        }
        c.close();
        return idFound;
    }

    // GET SETTINGS VALUE BY NAME, WITH DEFAULTS FOR KNOWN SETTINGS
    public Object getSettingsValue(String name){

        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Object value = null;

        // The value column is declared as text, and the cursor converts it for the two numeric
        // keys. For example, a stored "42" read for EVA_SESSION_ID comes back as Integer 42.
        Cursor c = database.query(DBHelper.SETTINGS_TABLE, null, DBHelper.SETTING_NAME + " = ?", new String[]{name}, null, null, null);

        if (c.moveToFirst()) {
            int valueColIndex = c.getColumnIndex(DBHelper.SETTING_VALUE);
            switch (name){
                case Constants.EVA_SESSION_ID:
                    value = c.getInt(valueColIndex);
                    break;
                case Constants.EVA_LAST_KNOWN_EVENT_TIME:
                    value = c.getLong(valueColIndex);
                    break;
                default:
                    value = c.getString(valueColIndex);
            }
        }

        c.close();

        // The defaults apply only when no row matched or getString returned NULL. Any other name
        // with no row returns null.
        if(value==null){
            if(name.equals(Constants.EVA_LAST_KNOWN_EVENT_TIME)){
                value = Long.valueOf(0);
            }
            if(name.equals(Constants.EVA_SESSION_ID)){
                value = Integer.valueOf(0);
            }
            if(name.equals(Constants.EVA_SESSION_OPEN)||name.equals(Constants.EVA_PORT_SESSION_COUNT)){
                value = "false";
            }
        }

        return value;
    }

    // CLASS FOR CREATING DATABASE
    private static class DBHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "settings.db";
        /**
         * This runs only when the database file is first created, and "if not exists" lets a
         * repeated run pass.
         */
        private static final String DATABASE_CREATE = "CREATE TABLE if not exists settings( _id INTEGER PRIMARY KEY AUTOINCREMENT, name text not null, value text);";
        /**
         * Raising this version calls onUpgrade, which does nothing, so any schema change has to be
         * written there.
         */
        private static final int DATABASE_VERSION = 1;

        public static final String COLUMN_ID = "_id";
        public static final String SETTINGS_TABLE = "settings";
        public static final String SETTING_NAME = "name";
        public static final String SETTING_VALUE = "value";

        public DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            database.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }


}
