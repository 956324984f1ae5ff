/*
 * Plain Java bean holding one row of the userdata table: a person's name, gender and body height,
 * plus the seat, keyboard and monitor of a named workstation. Each of those three has a changeable
 * value stored as text and minimum, maximum and actual heights. UserDataDB fills one from a query
 * cursor and reads it back getter by getter when inserting. Fields that are never set keep Java
 * defaults, 0 for numbers and null for strings, and those defaults are what gets stored. It
 * implements Serializable, so an instance can be written with Java object serialization.
 */
package com.sn1301.ergocom.database;

import java.io.Serializable;

public class UserData implements Serializable {

    /**
     * Holds the table's autoincrement id only after a load through UserDataDB. An object built by
     * either constructor has 0 here, and createUserData does not write the new id back.
     */
    private long id;
    private String name;
    private String gender;
    private int bodyHeight;
    /**
     * The three changeable fields are reached through getMonitorType, getKeyboardType and
     * getSeatType and their setters, not through accessors named after the fields. No value is
     * checked here.
     */
    private String monitorChangeable;
    private int monitorMinHeight;
    private int monitorMaxHeight;
    private String keyboardChangeable;
    private int keyboardMinHeight;
    private int keyboardMaxHeight;
    private String seatChangeable;
    private int seatMinHeight;
    private int seatMaxHeight;
    /**
     * The actual heights are kept separately from the min and max range, and nothing here checks
     * that they lie inside it.
     */
    private int monitorActualHeight;
    private int keyboardActualHeight;
    private int seatActualHeight;
    private String workstationName;

    /**
     * Used by UserDataDB's loaders, which then call every setter in column order.
     */
    public UserData() {

    }

    /**
     * Sets only name and body height. For example, new UserData("x", 180) saved unchanged stores 0
     * for all nine device heights and NULL for gender, the three type fields and workstationName.
     */
    public UserData(String name, int bodyHeight) {
        this.name = name;
        this.bodyHeight = bodyHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBodyHeight() {
        return bodyHeight;
    }

    public void setBodyHeight(int bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public long getId() {
        return id;
    }

    /**
     * Only UserDataDB's loaders call this, copying the row's id. Changing it does not move the
     * stored row.
     */
    public void setId(long userId) {
        this.id = userId;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) { this.gender = gender; }

    public int getMonitorMinHeight() {
        return monitorMinHeight;
    }

    public void setMonitorMinHeight(int monitorMinHeight) {
        this.monitorMinHeight = monitorMinHeight;
    }

    public int getMonitorMaxHeight() {
        return monitorMaxHeight;
    }

    public void setMonitorMaxHeight(int monitorMaxHeight) {
        this.monitorMaxHeight = monitorMaxHeight;
    }

    public int getKeyboardMinHeight() {
        return keyboardMinHeight;
    }

    public void setKeyboardMinHeight(int keyboardMinHeight) {
        this.keyboardMinHeight = keyboardMinHeight;
    }

    public int getKeyboardMaxHeight() {
        return keyboardMaxHeight;
    }

    public void setKeyboardMaxHeight(int keyboardMaxHeight) {
        this.keyboardMaxHeight = keyboardMaxHeight;
    }

    public int getSeatMinHeight() {
        return seatMinHeight;
    }

    public void setSeatMinHeight(int seatMinHeight) {
        this.seatMinHeight = seatMinHeight;
    }

    public int getSeatMaxHeight() {
        return seatMaxHeight;
    }

    public void setSeatMaxHeight(int seatmaxHeight) {
        this.seatMaxHeight = seatmaxHeight;
    }

    /**
     * Returns the monitorChangeable field, which maps to the monitorchangeable column.
     */
    public String getMonitorType() {
        return monitorChangeable;
    }

    public void setMonitorType(String monitorChangeable) {
        this.monitorChangeable = monitorChangeable;
    }

    public String getKeyboardType() {
        return keyboardChangeable;
    }

    public void setKeyboardType(String keyboardChangeable) {
        this.keyboardChangeable = keyboardChangeable;
    }

    public String getSeatType() {
        return seatChangeable;
    }

    public void setSeatType(String seatChangeable) {
        this.seatChangeable = seatChangeable;
    }

    public int getSeatActualHeight() {
        return seatActualHeight;
    }

    public int getKeyboardActualHeight() {
        return keyboardActualHeight;
    }

    public int getMonitorActualHeight() {
        return monitorActualHeight;
    }

    public void setKeyboardActualHeight(int keyboardActualHeight) {
        this.keyboardActualHeight = keyboardActualHeight;
    }

    public void setMonitorActualHeight(int monitorActualHeight) {
        this.monitorActualHeight = monitorActualHeight;
    }

    public void setSeatActualHeight(int seatActualHeight) {
        this.seatActualHeight = seatActualHeight;
    }

    public String getWorkstationName() {
        return workstationName;
    }

    public void setWorkstationName(String workstationName) {
        this.workstationName = workstationName;
    }
}
