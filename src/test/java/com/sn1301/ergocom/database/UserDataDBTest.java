/*
 * Tests UserDataDB against the test application's context, opening a connection before each test
 * and closing it after. Rows are identified by the name and workstation pair, matched with case.
 * The counts and orderings assume each test starts with no rows.
 */
package com.sn1301.ergocom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserDataDBTest {

    private UserDataDB db;

    @Before
    public void open() {
        // The application context from Robolectric backs the database.
        db = new UserDataDB(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void createStoresEachNameAndWorkstationOnce() {
        assertFalse(db.isUserCreated("Ann", "Desk"));
        // A new pair returns true and the same pair again returns false. The same name at another
        // workstation is still stored, leaving two rows.
        assertTrue(db.createUserData(user("Ann", "Desk")));
        assertTrue(db.isUserCreated("Ann", "Desk"));
        // Name matching is case-sensitive.
        assertFalse(db.isUserCreated("ann", "Desk"));
        assertFalse(db.createUserData(user("Ann", "Desk")));
        assertTrue(db.createUserData(user("Ann", "Lab")));
        assertEquals(2, db.getAllUserData().size());
    }

    @Test
    public void getUserDataReadsBackEveryColumn() {
        db.createUserData(user("Ann", "Desk"));
        UserData u = db.getUserData("Ann", "Desk");
        assertEquals("Ann", u.getName());
        assertEquals("Desk", u.getWorkstationName());
        assertEquals("Female", u.getGender());
        assertEquals("Adjustable", u.getMonitorType());
        assertEquals("Non-adjustable", u.getKeyboardType());
        assertEquals("Adjustable seat", u.getSeatType());
        // Heights are read in the order the helper set them, 101 to 110, so a swapped column shows
        // up as a wrong number.
        int[] heights = {u.getBodyHeight(), u.getMonitorActualHeight(), u.getMonitorMinHeight(),
                u.getMonitorMaxHeight(), u.getKeyboardActualHeight(), u.getKeyboardMinHeight(),
                u.getKeyboardMaxHeight(), u.getSeatActualHeight(), u.getSeatMinHeight(), u.getSeatMaxHeight()};
        for (int k = 0; k < heights.length; k++) {
            assertEquals(101 + k, heights[k]);
        }
        // A pair that was never stored gives null.
        assertNull(db.getUserData("Ann", "Lab"));
    }

    @Test
    public void getAllUserDataSortsByName() {
        db.createUserData(user("anna", "Desk"));
        db.createUserData(user("Bob", "Desk"));
        db.createUserData(user("Ann", "Desk"));
        List<UserData> all = db.getAllUserData();
        // The order Ann, Bob, anna puts capitals before lower case, which is consistent with a
        // code-point ordering of names.
        assertEquals("Ann", all.get(0).getName());
        assertEquals("Bob", all.get(1).getName());
        assertEquals("anna", all.get(2).getName());
    }

    @Test
    public void deleteRemovesOnlyThatEntry() {
        db.createUserData(user("Ann", "Desk"));
        db.createUserData(user("Ann", "Lab"));
        // Deleting one pair leaves the same name's other workstation in place.
        db.deleteUserData("Ann", "Desk");
        assertFalse(db.isUserCreated("Ann", "Desk"));
        assertTrue(db.isUserCreated("Ann", "Lab"));
    }

    /**
     * Every height is distinct and each type label differs, so a column read from the wrong place
     * fails an assertion.
     */
    private static UserData user(String name, String workstation) {
        UserData u = new UserData();
        u.setName(name);
        u.setWorkstationName(workstation);
        u.setGender("Female");
        u.setMonitorType("Adjustable");
        u.setKeyboardType("Non-adjustable");
        u.setSeatType("Adjustable seat");
        u.setBodyHeight(101);
        u.setMonitorActualHeight(102);
        u.setMonitorMinHeight(103);
        u.setMonitorMaxHeight(104);
        u.setKeyboardActualHeight(105);
        u.setKeyboardMinHeight(106);
        u.setKeyboardMaxHeight(107);
        u.setSeatActualHeight(108);
        u.setSeatMinHeight(109);
        u.setSeatMaxHeight(110);
        return u;
    }
}
