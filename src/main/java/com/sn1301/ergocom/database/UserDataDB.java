/*
 * Wraps the userdata table with create, lookup, delete and list operations, turning rows to and
 * from UserData objects. A caller must construct it, call open before any other method, and call
 * close when done, because every query goes through the database field that open sets. A user is
 * identified by the pair of name and workstation name. createUserData inserts only if getUserData,
 * via isUserCreated, finds no row for that pair, and deleteUserData finds the id through the same
 * lookup. The schema has no unique constraint, so this check is what keeps pairs distinct.
 */
package com.sn1301.ergocom.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserDataDB {

    // Datenbank Referenz
    private SQLiteDatabase database;
    //Datenbank Erstellung
    private MySQLiteHelper dbHelper;


    /**
     * Creating the helper opens nothing. The database file is only created or opened when open
     * calls getWritableDatabase.
     */
    public UserDataDB(Context context){
        dbHelper = new MySQLiteHelper(context);
    }
    //Datenbank öffnen
    public void open() throws SQLException{
        // getWritableDatabase runs MySQLiteHelper.onCreate on first use and onUpgrade after a
        // version change, so the table exists once this returns.
        database = dbHelper.getWritableDatabase();
    }
    //Method um die Datenbank zu schließen
    public void close(){
        // The database field still holds its old reference after this, so open must be called
        // again before further use.
        dbHelper.close();
    }
    //Erstellen einer neuen Zeile bzw. Eintrag in der DB
    public boolean createUserData(UserData userInput){
        // Returns false both when the pair already exists and when SQLite rejects the insert, so a
        // caller cannot tell these two cases apart.
        boolean success = false;
        //Wenn Logindaten in DB vorhanden, wird kein neuer Eintrag erstellt
        if(isUserCreated(userInput.getName(), userInput.getWorkstationName()) == false){
            // The id column is left out so that SQLite assigns the next AUTOINCREMENT value. Null
            // strings from the UserData become NULL in the row.
            ContentValues values = new ContentValues();
            values.put(MySQLiteHelper.COLUMN_NAME, userInput.getName());
            values.put(MySQLiteHelper.COLUMN_GENDER, userInput.getGender());
            values.put(MySQLiteHelper.COLUMN_BODYHEIGHT, userInput.getBodyHeight());
            values.put(MySQLiteHelper.COLUMN_MONITORCHANGEABLE, userInput.getMonitorType());
            values.put(MySQLiteHelper.COLUMN_MONITORMINHEIGHT, userInput.getMonitorMinHeight());
            values.put(MySQLiteHelper.COLUMN_MONITORMAXHEIGHT, userInput.getMonitorMaxHeight());
            values.put(MySQLiteHelper.COLUMN_KEYBOARDCHANGEABLE, userInput.getKeyboardType());
            values.put(MySQLiteHelper.COLUMN_KEYBOARDMINHEIGHT, userInput.getKeyboardMinHeight());
            values.put(MySQLiteHelper.COLUMN_KEYBOARDMAXHEIGHT, userInput.getKeyboardMaxHeight());
            values.put(MySQLiteHelper.COLUMN_SEATCHANGEABLE, userInput.getSeatType());
            values.put(MySQLiteHelper.COLUMN_SEATMINHEIGHT, userInput.getSeatMinHeight());
            values.put(MySQLiteHelper.COLUMN_SEATMAXHEIGHT, userInput.getSeatMaxHeight());
            values.put(MySQLiteHelper.COLUMN_SEATACTUALHEIGHT, userInput.getSeatActualHeight());
            values.put(MySQLiteHelper.COLUMN_KEYBOARDACTUALHEIGHT, userInput.getKeyboardActualHeight());
            values.put(MySQLiteHelper.COLUMN_MONITORACTUALHEIGHT, userInput.getMonitorActualHeight());
            values.put(MySQLiteHelper.COLUMN_WORKSTATIONNAME, userInput.getWorkstationName());

            //Anlegen einer neuen Zeile in der DB
            if(database.insert(MySQLiteHelper.TABLE_USERDATA, null, values) != -1){
                // insert returns the new row id, or -1 on failure.
                success = true;
            }
        }
        return success;
    }

    public void deleteUserData(String name, String workstationName){
        UserData userInput = getUserData(name, workstationName);
        // The lookup returns the first row for the pair, and deleting by its primary key removes
        // exactly that one row.
        long id = userInput.getId();

        database.delete(MySQLiteHelper.TABLE_USERDATA, MySQLiteHelper.COLUMN_ID + " = " + id, null );
    }

    //Benutzer auf Positive Prüfung hinsichtlich anlage prüfen
    public boolean isUserCreated(String name, String workstationName){
        // Existence is decided by loading a full row, so any matching row counts.
        UserData user = getUserData(name, workstationName);
        if(user != null){
            return true;
        }
        else{
            return false;
        }

    }
    //gib userData zurück
    public UserData getUserData(String name, String workstationName){
        UserData userInfo = null;

        // The ? placeholders bind name and workstationName as arguments, so quotes inside either
        // value cannot change the SQL.
        String selection = MySQLiteHelper.COLUMN_NAME + " = ? AND " + MySQLiteHelper.COLUMN_WORKSTATIONNAME + " = ?";
        String[] selectionArgs = {name, workstationName};
        // The cursor is read by position, so the order of this array fixes the index for each
        // setter below: 0 is id and 16 is workstationName. A new column must be added here and in
        // getAllUserData's array, and every later index shifted in both.
        String[] userDataColumns = {MySQLiteHelper.COLUMN_ID, MySQLiteHelper.COLUMN_NAME, MySQLiteHelper.COLUMN_GENDER, MySQLiteHelper.COLUMN_BODYHEIGHT, MySQLiteHelper.COLUMN_MONITORCHANGEABLE, MySQLiteHelper.COLUMN_MONITORMINHEIGHT, MySQLiteHelper.COLUMN_MONITORMAXHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDCHANGEABLE, MySQLiteHelper.COLUMN_KEYBOARDMINHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDMAXHEIGHT, MySQLiteHelper.COLUMN_SEATCHANGEABLE, MySQLiteHelper.COLUMN_SEATMINHEIGHT, MySQLiteHelper.COLUMN_SEATMAXHEIGHT,  MySQLiteHelper.COLUMN_SEATACTUALHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDACTUALHEIGHT, MySQLiteHelper.COLUMN_MONITORACTUALHEIGHT,  MySQLiteHelper.COLUMN_WORKSTATIONNAME };

        Cursor cursor = database.query(MySQLiteHelper.TABLE_USERDATA, userDataColumns, selection, selectionArgs, null, null, null);
        // Only the first matching row is read. If none match, moveToFirst returns false and null
        // is returned.
        if(cursor.moveToFirst()){
            userInfo = new UserData();
            userInfo.setId(cursor.getLong(0));
            userInfo.setName(cursor.getString(1));
            userInfo.setGender(cursor.getString(2));
            userInfo.setBodyHeight(cursor.getInt(3));
            userInfo.setMonitorType(cursor.getString(4));
            userInfo.setMonitorMinHeight(cursor.getInt(5));
            userInfo.setMonitorMaxHeight(cursor.getInt(6));
            userInfo.setKeyboardType(cursor.getString(7));
            userInfo.setKeyboardMinHeight(cursor.getInt(8));
            userInfo.setKeyboardMaxHeight(cursor.getInt(9));
            userInfo.setSeatType(cursor.getString(10));
            userInfo.setSeatMinHeight(cursor.getInt(11));
            userInfo.setSeatMaxHeight(cursor.getInt(12));
            userInfo.setSeatActualHeight(cursor.getInt(13));
            userInfo.setKeyboardActualHeight(cursor.getInt(14));
            userInfo.setMonitorActualHeight(cursor.getInt(15));
            userInfo.setWorkstationName(cursor.getString(16));
        }
        // Closed before returning on both paths, so the cursor's resources are released whether or
        // not a row was found.
        cursor.close();
        return userInfo;
    }

    // Sucht alle Benutzer und sortiert diese nach Namen (aufsteigend/ascending)
    public List<UserData> getAllUserData(){
        List<UserData> userData = new ArrayList<>();
        String[] userDataColumns = {MySQLiteHelper.COLUMN_ID, MySQLiteHelper.COLUMN_NAME, MySQLiteHelper.COLUMN_GENDER, MySQLiteHelper.COLUMN_BODYHEIGHT, MySQLiteHelper.COLUMN_MONITORCHANGEABLE, MySQLiteHelper.COLUMN_MONITORMINHEIGHT, MySQLiteHelper.COLUMN_MONITORMAXHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDCHANGEABLE, MySQLiteHelper.COLUMN_KEYBOARDMINHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDMAXHEIGHT, MySQLiteHelper.COLUMN_SEATCHANGEABLE, MySQLiteHelper.COLUMN_SEATMINHEIGHT, MySQLiteHelper.COLUMN_SEATMAXHEIGHT, MySQLiteHelper.COLUMN_SEATACTUALHEIGHT, MySQLiteHelper.COLUMN_KEYBOARDACTUALHEIGHT, MySQLiteHelper.COLUMN_MONITORACTUALHEIGHT, MySQLiteHelper.COLUMN_WORKSTATIONNAME };

        // Sorting by name ASC uses SQLite's default BINARY collation, so uppercase names come
        // before lowercase ones.
        Cursor cursor = database.query(MySQLiteHelper.TABLE_USERDATA, userDataColumns, null, null, null, null, MySQLiteHelper.COLUMN_NAME + " ASC");
        cursor.moveToFirst();
        // On an empty table isAfterLast is already true after moveToFirst, so the body never runs
        // and an empty list is returned.
        while(cursor.isAfterLast() == false){
            UserData userInfo = new UserData();
            userInfo.setId(cursor.getLong(0));
            userInfo.setName(cursor.getString(1));
            userInfo.setGender(cursor.getString(2));
            userInfo.setBodyHeight(cursor.getInt(3));
            userInfo.setMonitorType(cursor.getString(4));
            userInfo.setMonitorMinHeight(cursor.getInt(5));
            userInfo.setMonitorMaxHeight(cursor.getInt(6));
            userInfo.setKeyboardType(cursor.getString(7));
            userInfo.setKeyboardMinHeight(cursor.getInt(8));
            userInfo.setKeyboardMaxHeight(cursor.getInt(9));
            userInfo.setSeatType(cursor.getString(10));
            userInfo.setSeatMinHeight(cursor.getInt(11));
            userInfo.setSeatMaxHeight(cursor.getInt(12));
            userInfo.setSeatActualHeight(cursor.getInt(13));
            userInfo.setKeyboardActualHeight(cursor.getInt(14));
            userInfo.setMonitorActualHeight(cursor.getInt(15));
            userInfo.setWorkstationName(cursor.getString(16));



            userData.add(userInfo);
            // Advancing here is what moves the loop towards isAfterLast. Without it the same row
            // would be added forever.
            cursor.moveToNext();

        }
        cursor.close();
        return userData;
    }
}
