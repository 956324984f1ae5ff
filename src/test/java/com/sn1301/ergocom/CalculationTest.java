/*
 * Checks Calculation by building a UserData from short specs and reading back seven results after
 * calculateFixedSKM. Each case in check() uses a new instance and a 170 cm man, so the needed
 * heights stay 46, 70 and 123 and only the furniture varies. The grouped tests cover all eight
 * fixed and adjustable mixes of the three parts.
 */
package com.sn1301.ergocom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sn1301.ergocom.database.UserData;

import org.junit.Test;

/**
 * A 170 cm man needs a seat of 46, a keyboard at 70 and a monitor at 123. Each part is "N actual"
 * (fixed) or "A min max" (adjustable). Results are {seat, keyboard, monitor, seat shortfall,
 * keyboard shortfall, monitor shortfall, footrest}.
 */
public class CalculationTest {

    @Test
    public void womanUsesHerOwnBodyMeasures() {
        Calculation calc = new Calculation();
        UserData d = user("Female", 160, "N 41", "N 66", "N 115");
        // For a 160 cm woman the returned seat rounds to 41, and the elbow and eye heights are 66
        // and 115. Furniture at exactly those heights therefore leaves every shortfall and the
        // footrest at 0.
        assertEquals(41, Math.round(calc.calculateFixedSKM(d)));
        assertEquals(66, calc.getElbowHeight());
        assertEquals(115, calc.getEyeHeight());
        assertArrayEquals(new int[]{41, 66, 115, 0, 0, 0, 0}, results(calc));
    }

    @Test
    public void allFixed() {
        // In the first row the fixed seat of 40 is 6 under the needed 46, and 6 appears as the
        // seat shortfall. In the third row the keyboard of 60 and the monitor of 100 are 10 and 23
        // under 70 and 123.
        check("N 40", "N 70", "N 123", 40, 70, 123, 6, 0, 0, 0);
        check("N 50", "N 80", "N 140", 50, 80, 140, 13, 7, 0, 17);
        check("N 46", "N 60", "N 100", 46, 60, 100, 0, 10, 23, 0);
    }

    @Test
    public void fixedSeatAdjustableKeyboardAndMonitor() {
        // Ranges that contain 70 and 123 end at exactly those heights, giving the same seven
        // results as the fixed 40/70/123 row.
        check("N 40", "A 60 80", "A 100 130", 40, 70, 123, 6, 0, 0, 0);
        check("N 50", "A 60 72", "A 100 120", 50, 72, 120, 0, 2, 7, 4);
        check("N 46", "A 75 90", "A 130 140", 46, 77, 130, 7, 0, 0, 7);
        check("N 46", "A 60 71", "A 130 140", 46, 71, 130, 7, 6, 0, 7);
    }

    @Test
    public void adjustableSeatFixedKeyboardAndMonitor() {
        // A seat range that tops out at 40, under the needed 46, ends at 40 with the same 6 cm
        // seat shortfall as a fixed seat of 40.
        check("A 30 40", "N 60", "N 100", 40, 60, 100, 6, 10, 23, 0);
        check("A 48 60", "N 80", "N 133", 56, 80, 133, 0, 0, 0, 10);
        check("A 40 50", "N 80", "N 140", 50, 80, 140, 13, 7, 0, 17);
        check("A 40 60", "N 70", "N 130", 53, 70, 130, 0, 7, 0, 7);
    }

    @Test
    public void fixedSeatAndMonitorAdjustableKeyboard() {
        check("N 40", "A 75 90", "N 100", 40, 75, 100, 11, 0, 28, 5);
        check("N 50", "A 60 72", "N 130", 50, 72, 130, 3, 5, 0, 7);
        check("N 46", "A 60 80", "N 130", 46, 77, 130, 7, 0, 0, 7);
    }

    @Test
    public void adjustableSeatAndMonitorFixedKeyboard() {
        check("A 30 40", "N 60", "A 100 120", 40, 60, 120, 6, 10, 3, 0);
        check("A 48 60", "N 80", "A 140 150", 60, 80, 140, 3, 7, 0, 17);
        check("A 40 50", "N 80", "A 100 140", 50, 80, 133, 6, 0, 0, 10);
        check("A 40 60", "N 70", "A 125 140", 48, 70, 125, 0, 2, 0, 2);
    }

    @Test
    public void adjustableSeatAndKeyboardFixedMonitor() {
        check("A 30 40", "A 50 60", "N 100", 40, 60, 100, 6, 10, 23, 0);
        check("A 48 60", "A 75 90", "N 128", 51, 75, 128, 0, 0, 0, 5);
        check("A 40 50", "A 80 90", "N 140", 50, 87, 140, 13, 0, 0, 17);
        check("A 40 60", "A 60 72", "N 130", 53, 72, 130, 0, 5, 0, 7);
    }

    @Test
    public void fixedSeatAndKeyboardAdjustableMonitor() {
        check("N 40", "N 60", "A 100 120", 40, 60, 120, 6, 10, 3, 0);
        check("N 50", "N 80", "A 140 150", 50, 80, 140, 13, 7, 0, 17);
        check("N 46", "N 70", "A 100 140", 46, 70, 123, 0, 0, 0, 0);
    }

    @Test
    public void allAdjustable() {
        check("A 30 40", "A 50 60", "A 100 120", 40, 60, 120, 6, 10, 3, 0);
        check("A 48 60", "A 75 90", "A 130 140", 53, 77, 130, 0, 0, 0, 7);
        check("A 40 50", "A 80 85", "A 140 150", 50, 85, 140, 13, 2, 0, 17);
        // When all three ranges contain 46, 70 and 123, each part ends at that height with nothing
        // left over.
        check("A 40 60", "A 60 80", "A 100 140", 46, 70, 123, 0, 0, 0, 0);
    }

    @Test
    public void thaiLabelsCountLikeTheirEnglishOnes() {
        Calculation calc = new Calculation();
        // The Thai gender and type labels give the same seven results as the English all-fixed
        // 50/80/140 row.
        UserData d = user("ชาย", 170, "N 50", "N 80", "N 140");
        d.setSeatType("ปรับระดับไม่ได้");
        d.setKeyboardType("ปรับระดับไม่ได้");
        d.setMonitorType("ปรับระดับไม่ได้");
        calc.calculateFixedSKM(d);
        assertArrayEquals(new int[]{50, 80, 140, 13, 7, 0, 17}, results(calc));
    }

    @Test
    public void aReusedInstanceForgetsTheLastSeatRise() {
        Calculation calc = new Calculation();
        calc.calculateFixedSKM(user("Male", 170, "A 48 60", "N 80", "N 133"));
        calc.calculateFixedSKM(user("Male", 170, "A 40 60", "N 70", "N 123"));
        // The first call raises an adjustable seat to 56. The second call on the same instance
        // must still report 46/70/123 with no extras, so nothing from the first run may carry
        // over.
        assertArrayEquals(new int[]{46, 70, 123, 0, 0, 0, 0}, results(calc));
    }

    private static void check(String seat, String keyboard, String monitor, int... expected) {
        Calculation calc = new Calculation();
        // Also asserts that the returned seat height rounds to 46 whatever furniture is given. The
        // assertion message names the three specs so a failing row can be found.
        assertEquals(46, Math.round(calc.calculateFixedSKM(user("Male", 170, seat, keyboard, monitor))));
        assertArrayEquals(seat + " / " + keyboard + " / " + monitor, expected, results(calc));
    }

    private static int[] results(Calculation c) {
        return new int[]{c.getASH(), c.getAKH(), c.getAMH(), c.getSS(), c.getKS(), c.getMS(), c.getFR()};
    }

    private static UserData user(String gender, int bodyHeight, String seat, String keyboard, String monitor) {
        UserData d = new UserData();
        d.setGender(gender);
        d.setBodyHeight(bodyHeight);
        int[] s = part(seat), k = part(keyboard), m = part(monitor);
        d.setSeatType(seat.startsWith("A") ? "Adjustable" : "Non-adjustable");
        d.setSeatActualHeight(s[0]);
        d.setSeatMinHeight(s[1]);
        d.setSeatMaxHeight(s[2]);
        d.setKeyboardType(keyboard.startsWith("A") ? "Adjustable" : "Non-adjustable");
        d.setKeyboardActualHeight(k[0]);
        d.setKeyboardMinHeight(k[1]);
        d.setKeyboardMaxHeight(k[2]);
        d.setMonitorType(monitor.startsWith("A") ? "Adjustable" : "Non-adjustable");
        d.setMonitorActualHeight(m[0]);
        d.setMonitorMinHeight(m[1]);
        d.setMonitorMaxHeight(m[2]);
        return d;
    }

    // {actual, min, max}, as the form sends them: the unused ones are 0.
    private static int[] part(String spec) {
        // Splits on single spaces: an A spec needs two numbers and an N spec one, or the index
        // goes out of bounds.
        String[] p = spec.split(" ");
        return p[0].equals("A")
                ? new int[]{0, Integer.parseInt(p[1]), Integer.parseInt(p[2])}
                : new int[]{Integer.parseInt(p[1]), 0, 0};
    }
}
