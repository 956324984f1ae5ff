/*
 * Defines the on-device SQLite schema for a single table of user and workstation records and
 * passes it to Android's SQLiteOpenHelper. The helper runs onCreate the first time the database
 * file is opened, and onUpgrade when the stored version is lower than DATABASE_VERSION. UserDataDB
 * builds its inserts, queries and deletes from the column-name constants declared here, so
 * renaming one changes the schema and the queries together.
 */
package com.sn1301.ergocom.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MySQLiteHelper extends SQLiteOpenHelper {

    /**
     * Table and column names are joined directly into SQL strings, so each one must stay a valid
     * SQLite identifier.
     */
    public static final String TABLE_USERDATA = "userdata";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_GENDER = "gender";
    public static final String COLUMN_BODYHEIGHT = "bodyheight";
    public static final String COLUMN_MONITORCHANGEABLE = "monitorchangeable";
    public static final String COLUMN_MONITORMINHEIGHT = "monitorminheight";
    public static final String COLUMN_MONITORMAXHEIGHT = "monitormaxheight";
    public static final String COLUMN_KEYBOARDCHANGEABLE = "keyboardchangeable";
    public static final String COLUMN_KEYBOARDMINHEIGHT = "keyboardminheight";
    public static final String COLUMN_KEYBOARDMAXHEIGHT = "keyboardmaxheight";
    public static final String COLUMN_SEATCHANGEABLE = "seatchangeable";
    public static final String COLUMN_SEATMINHEIGHT = "seatminheight";
    public static final String COLUMN_SEATMAXHEIGHT = "seatmaxheight";
    public static final String COLUMN_SEATACTUALHEIGHT = "seatactualheight";
    public static final String COLUMN_KEYBOARDACTUALHEIGHT = "keyboardactualheight";
    public static final String COLUMN_MONITORACTUALHEIGHT = "monitoractualheight";
    public static final String COLUMN_WORKSTATIONNAME = "workstationname";

    /**
     * Raising this number makes the next getWritableDatabase call run onUpgrade, and in this class
     * that discards every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "UserDataDB.db";

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    //Datenbank anlegen
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Statement um Tabelle zu erstellen
        String CREATE_USERDATA_TABLE =
         "CREATE TABLE IF NOT EXISTS " + TABLE_USERDATA + " ( "+
                 COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,  "+
                 COLUMN_NAME + " TEXT,  "+
                 COLUMN_GENDER + " TEXT, "+
                 COLUMN_BODYHEIGHT + " INTEGER,  "+
                 COLUMN_MONITORCHANGEABLE + " TEXT,  "+
                 COLUMN_MONITORMINHEIGHT + " INTEGER,  "+
                 COLUMN_MONITORMAXHEIGHT + " INTEGER,  "+
                 COLUMN_KEYBOARDCHANGEABLE + " TEXT,  "+
                 COLUMN_KEYBOARDMINHEIGHT + " INTEGER,  "+
                 COLUMN_KEYBOARDMAXHEIGHT + " INTEGER,  "+
                 COLUMN_SEATCHANGEABLE + " TEXT,  "+
                 COLUMN_SEATMINHEIGHT + " INTEGER,  "+
                 COLUMN_SEATMAXHEIGHT + " INTEGER," +
                 COLUMN_SEATACTUALHEIGHT + " INTEGER,  " +
                 COLUMN_KEYBOARDACTUALHEIGHT + " INTEGER,  " +
                 COLUMN_MONITORACTUALHEIGHT + " INTEGER,  " +
                 COLUMN_WORKSTATIONNAME + " TEXT " +

                 ") ";
        // IF NOT EXISTS lets onUpgrade call this right after its drop, and a repeated call leaves
        // an existing table untouched. AUTOINCREMENT makes SQLite assign the id on each insert.
        db.execSQL(CREATE_USERDATA_TABLE);

    }


    /**
     * No migration is done. The table is dropped with all its rows and rebuilt empty through
     * onCreate, so any version change loses every saved user.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USERDATA);
        // The drop must come first: with the table still present, IF NOT EXISTS would skip the
        // create and keep the old layout.
        onCreate(db);
    }
}
