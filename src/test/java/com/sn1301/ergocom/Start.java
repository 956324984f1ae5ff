/*
 * Starts the launcher activity under Robolectric and prints its layout as a tree. Each view gets
 * one line with its class, id name, any text and any picture size, and each child is indented two
 * spaces deeper than its parent.
 */
package com.sn1301.ergocom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen, MainActivity, in Robolectric and prints what is on it.
 * Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ", titled " + activity.getTitle() + ":");
        // Starting at the content frame leaves out the window decoration around the layout.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName();
        // Views without an id are skipped here, since looking up a name for NO_ID would throw.
        if (view.getId() != View.NO_ID) {
            line += " " + view.getResources().getResourceEntryName(view.getId());
        }
        // Buttons are TextViews, so their labels print too.
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        // An ImageView with no drawable prints no size.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            line += " showing a " + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x"
                    + ((ImageView) view).getDrawable().getIntrinsicHeight() + " picture";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                print(((ViewGroup) view).getChildAt(k), indent + "  ");
            }
        }
    }
}
