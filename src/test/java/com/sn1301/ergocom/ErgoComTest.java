/*
 * Drives the app through its activities under Robolectric. A test starts an activity and clicks a
 * view; open() then takes the intent that click started, checks its target class and builds that
 * activity from the intent so its extras arrive. The helpers chain language choice, home page,
 * form and result page, so several tests begin from the same Ann / Desk 1 entry. The chosen
 * language and the saved entries outlive the screen that made them, which the locale, save and
 * history tests rely on.
 */
package com.sn1301.ergocom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sn1301.ergocom.database.UserData;
import com.sn1301.ergocom.database.UserDataDB;
import com.sn1301.ergocom.historytab.HistoryTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * Each job of the app, driven through its screens as a user reaches them. The History and
 * Know-how tabs are opened as their own screens, because Robolectric cannot start a tab's
 * activity inside another one.
 */
@RunWith(RobolectricTestRunner.class)
public class ErgoComTest {

    // ---- language choice and home page ----

    @Test
    public void languageChoiceOpensHomePageInThatLanguage() {
        // Each language button leads to a home page whose Start label is already in that language.
        assertEquals("Start", text(home(R.id.EnglishButton), R.id.startbutton));
        assertEquals("เริ่ม", text(home(R.id.ThaiButton), R.id.startbutton));
    }

    @Test
    public void homePageOpensTheFormAndAboutPage() {
        // The Analyze label shows that the form opened in English.
        Activity form = open(click(home(R.id.EnglishButton), R.id.startbutton), FirstPageActivityEng.class);
        assertEquals("Analyze", text(form, R.id.analysebutton));

        // After choosing Thai, About shows the Thai picture and a Thai title.
        Activity about = open(click(home(R.id.ThaiButton), R.id.aboutbut), AboutPage.class);
        assertEquals(R.drawable.about_th, picture(about, R.id.imageViewAbout));
        assertEquals("เกี่ยวกับ", about.getTitle().toString());
    }

    @Test
    public void aboutPageInEnglishShowsTheEnglishPicture() {
        Activity about = open(click(home(R.id.EnglishButton), R.id.aboutbut), AboutPage.class);
        assertEquals(R.drawable.about_eng, picture(about, R.id.imageViewAbout));
    }

    @Test
    public void languageKeepsTheChosenLocaleWhenTheConfigurationChanges() {
        // Before any language is picked, a configuration change sets English and stores en under
        // FORCE_LOCAL. The cast needs the application class to be Language.
        Language app = (Language) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        assertEquals("en", Locale.getDefault().getLanguage());
        assertEquals("en", PreferenceManager.getDefaultSharedPreferences(app).getString(Language.FORCE_LOCAL, null));
        home(R.id.ThaiButton);
        // Resetting the default locale to US mimics a system change. The next configuration change
        // must restore the stored Thai choice, which the Thai text of Begin confirms.
        Locale.setDefault(Locale.US);
        app.onConfigurationChanged(new Configuration());
        assertEquals("th", Locale.getDefault().getLanguage());
        assertEquals("เริ่ม", app.getString(R.string.Begin));
    }

    // ---- the form ----

    @Test
    public void filledFormOpensResultPageWithTheEnteredValues() {
        // The adjustable monitor shows its min and max, while the fixed keyboard and seat show
        // only their actual heights.
        Activity result = result();
        assertEquals("Ann", text(result, R.id.resultname));
        assertEquals("Desk 1", text(result, R.id.resultworkstation));
        assertEquals("Male", text(result, R.id.resultgender));
        assertEquals("170", text(result, R.id.resultbodyh));
        assertEquals("Adjustable", text(result, R.id.resultmonitor));
        assertEquals("100", text(result, R.id.minmonirs));
        assertEquals("130", text(result, R.id.maxmonirs));
        assertEquals("Non-adjustable", text(result, R.id.resultkeyboard));
        assertEquals("70", text(result, R.id.actualkeyrs));
        assertEquals("50", text(result, R.id.actualseatrs));
    }

    @Test
    public void formChecksStopAnalyzeWithTheirMessage() {
        // Each row gives a field, the text put in it and the message expected. The cases are a
        // blank or single-space name, a blank body height, a monitor min of 140 above the max of
        // 130, and a min equal to the max.
        Object[][] cases = {
                {R.id.editName, "", R.string.error},
                {R.id.editworkstation, " ", R.string.error},
                {R.id.editbodyheight, "", R.string.error},
                {R.id.editminmoni, "140", R.string.error2},
                {R.id.editminmoni, "130", R.string.error3},
        };
        for (Object[] c : cases) {
            // A fresh filled form for each row keeps one row's edit out of the next.
            Activity form = filledForm(Robolectric.setupActivity(FirstPageActivityEng.class));
            type(form, (Integer) c[0], (String) c[1]);
            click(form, R.id.analysebutton);
            assertEquals(form.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
            // No started intent proves that Analyze stayed on the form.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    public void adjustableChoiceSwapsTheHeightFields() {
        // Each row lists the adjustable radio, the non-adjustable radio, the actual-height field,
        // one range field and the max cm label.
        int[][] parts = {
                {R.id.admoni, R.id.nonadmoni, R.id.editactualmoni, R.id.editminmoni, R.id.cmMaxMoni},
                {R.id.adkey, R.id.nonadkey, R.id.editactualkey, R.id.editmaxkey, R.id.cmMaxKey},
                {R.id.adseat, R.id.nonadseat, R.id.editactualseat, R.id.editminseat, R.id.cmMaxSeat},
        };
        Activity form = Robolectric.setupActivity(FirstPageActivityEng.class);
        for (int[] p : parts) {
            assertEquals(View.INVISIBLE, form.findViewById(p[3]).getVisibility());
            click(form, p[0]);
            // Choosing adjustable hides the actual field and shows the range field and its label;
            // choosing non-adjustable reverses it.
            assertEquals(View.INVISIBLE, form.findViewById(p[2]).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(p[3]).getVisibility());
            assertEquals(View.VISIBLE, form.findViewById(p[4]).getVisibility());
            click(form, p[1]);
            assertEquals(View.VISIBLE, form.findViewById(p[2]).getVisibility());
            assertEquals(View.INVISIBLE, form.findViewById(p[3]).getVisibility());
        }
    }

    @Test
    public void helpDialogsOpenAndClose() {
        Activity form = Robolectric.setupActivity(FirstPageActivityEng.class);
        // Pairs each help button with the OK button inside the dialog it opens.
        int[][] helps = {{R.id.helpbutton, R.id.dialogButtonOK}, {R.id.helpbuttontwo, R.id.dialogButtonOKtwo}};
        for (int[] h : helps) {
            click(form, h[0]);
            // The latest dialog is the one the help click just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(h[1]).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    // ---- the result page ----

    @Test
    public void resultPageShowsTheCalculationAndSavesOnce() {
        Activity result = result();
        // 170 cm male: seat 46, elbow 70, eye 123; the fixed seat of 50 lifts him by 4.
        assertEquals("46", text(result, R.id.resultrecseat));
        assertEquals("70", text(result, R.id.resultreckey));
        assertEquals("123", text(result, R.id.resultrecmoni));
        // 127 and 74 equal 123 and 70 plus the 4 cm lift. The footrest picture shows, and the
        // seat-support picture stays hidden.
        assertEquals("127", text(result, R.id.resultfinmoni));
        assertEquals("4", text(result, R.id.keysuph));
        assertEquals("4", text(result, R.id.footresth));
        assertEquals("74", text(result, R.id.picKey));
        assertEquals(View.VISIBLE, result.findViewById(R.id.picFootrest).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.picSeatSup).getVisibility());
        assertEquals(R.drawable.nkb_and_ks, picture(result, R.id.akb));
        assertEquals(R.drawable.amn, picture(result, R.id.amn));
        assertEquals(R.drawable.seat_with_fr_ks, picture(result, R.id.seat));

        click(result, R.id.save);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // A second save with the same name and workstation is refused. The row read back holds the
        // adjustable monitor range and the fixed seat.
        click(result, R.id.save);
        assertEquals("This result is already saved", ShadowToast.getTextOfLatestToast());
        // A new helper on the result page's context reads the same database the page wrote to.
        UserDataDB db = new UserDataDB(result);
        db.open();
        UserData saved = db.getUserData("Ann", "Desk 1");
        db.close();
        assertEquals(100, saved.getMonitorMinHeight());
        assertEquals(130, saved.getMonitorMaxHeight());
        assertEquals(50, saved.getSeatActualHeight());
    }

    @Test
    public void resultInThaiShowsTheKeyboardAndMonitorPicturesNewAndFromHistory() {
        Activity result = result(R.id.ThaiButton);
        assertEquals(R.drawable.nkb_and_ks, picture(result, R.id.akb));
        assertEquals(R.drawable.amn, picture(result, R.id.amn));

        click(result, R.id.save);
        // History now holds this saved entry as group 0.
        ExpandableListView list = (ExpandableListView) Robolectric.setupActivity(HistoryTab.class).findViewById(R.id.lvExp);
        list.expandGroup(0);
        // With group 0 expanded, flat position 0 is its header and 1 is its first child, so this
        // click opens the saved entry.
        list.performItemClick(null, 1, 0);
        // The list's context is the history activity, which is what started the result page.
        Activity reopened = open((Activity) list.getContext(), ResultPage.class);
        assertEquals(R.drawable.nkb_and_ks, picture(reopened, R.id.akb));
        assertEquals(R.drawable.amn, picture(reopened, R.id.amn));
    }

    @Test
    public void resultPageOpensANewFormOrRefillsTheFormOnBack() {
        Activity result = result();
        // New Result starts an empty form.
        Activity fresh = open(click(result, R.id.new_result), FirstPageActivityEng.class);
        assertEquals("", text(fresh, R.id.editName));

        // Back starts a form refilled from this result: the text fields, the gender radio, and the
        // adjustable monitor choice with its range field shown.
        result.onBackPressed();
        Activity form = open(result, FirstPageActivityEng.class);
        assertEquals("Ann", text(form, R.id.editName));
        assertEquals("170", text(form, R.id.editbodyheight));
        assertTrue(((RadioButton) form.findViewById(R.id.male)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.admoni)).isChecked());
        assertEquals(View.VISIBLE, form.findViewById(R.id.editmaxmoni).getVisibility());
        assertEquals("130", text(form, R.id.editmaxmoni));
        assertEquals("70", text(form, R.id.editactualkey));
    }

    // ---- history ----

    @Test
    public void historyGroupsByNameFiltersAndOpensAResult() {
        Activity app = Robolectric.setupActivity(MainActivity.class);
        UserDataDB db = new UserDataDB(app);
        db.open();
        // Bob and bob differ only in case, so the list has three groups, with Ann first and
        // holding both of her desks.
        db.createUserData(user("Bob", "Desk 1"));
        db.createUserData(user("Ann", "Desk 2"));
        db.createUserData(user("Ann", "Desk 1"));
        db.createUserData(user("bob", "Desk 1"));
        db.close();

        HistoryTab history = Robolectric.setupActivity(HistoryTab.class);
        ExpandableListView list = (ExpandableListView) history.findViewById(R.id.lvExp);
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Ann", list.getExpandableListAdapter().getGroup(0));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));

        // Filtering with BO keeps Bob and bob and drops Ann, so matching ignores case.
        type(history, R.id.edittext100, "BO");
        // The list is looked up again so the assertions read it as it is after filtering.
        list = (ExpandableListView) history.findViewById(R.id.lvExp);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("bob", list.getExpandableListAdapter().getGroup(1));

        list.expandGroup(1);
        // With only group 1 expanded, flat positions 0 and 1 are the two group headers and 2 is
        // bob's first child.
        list.performItemClick(null, 2, 0);
        Activity result = open(history, ResultPage.class);
        assertEquals("bob", text(result, R.id.resultname));
        assertEquals("Desk 1", text(result, R.id.resultworkstation));
        // 80 is the keyboard height stored by user(), so the page shows the stored entry. Save is
        // hidden for results opened from history.
        assertEquals("80", text(result, R.id.actualkeyrs));
        assertEquals(View.INVISIBLE, result.findViewById(R.id.save).getVisibility());
    }

    // ---- know-how and exercises ----

    @Test
    public void knowHowOpensTheInfoAndExerciseScreens() {
        // Each array holds the three info pictures and then the five exercise pictures, in the
        // order screens() visits them. The first pass runs in English, the second after choosing
        // Thai.
        screens(new int[]{R.drawable.appropriatework, R.drawable.goodwork, R.drawable.whteng,
                R.drawable.neck, R.drawable.arm, R.drawable.hand, R.drawable.back, R.drawable.leg});
        home(R.id.ThaiButton);
        screens(new int[]{R.drawable.appropriateworkth, R.drawable.goodworkth, R.drawable.whtth,
                R.drawable.neck_th, R.drawable.arm_th, R.drawable.hand_th, R.drawable.back_th, R.drawable.leg_th});
    }

    private void screens(int[] pictures) {
        Activity knowHow = Robolectric.setupActivity(KnowHow.class);
        // These are three parallel arrays, and the info_four button opens InfoThree, so keep them
        // in step.
        int[] buttons = {R.id.info_one, R.id.info_two, R.id.info_four};
        Class<?>[] infos = {InfoOne.class, InfoTwo.class, InfoThree.class};
        int[] images = {R.id.imageView1222, R.id.imageView122, R.id.imageView1223};
        for (int k = 0; k < 3; k++) {
            // Clicks on the same know-how activity each leave one started intent, which open()
            // consumes before the next click.
            assertEquals(pictures[k], picture(open(click(knowHow, buttons[k]), infos[k]), images[k]));
        }
        Activity exercises = open(click(knowHow, R.id.video_ex), ExercisePage.class);
        buttons = new int[]{R.id.neck_button, R.id.shoulder_button, R.id.wrist_button, R.id.back_button, R.id.leg_button};
        Class<?>[] screens = {ExerciseNeck.class, ExerciseArm.class, ExerciseHand.class, ExerciseBack.class, ExerciseLeg.class};
        images = new int[]{R.id.imageViewNeck, R.id.imageViewArm, R.id.imageViewHand, R.id.imageViewBack, R.id.imageViewLeg};
        for (int k = 0; k < 5; k++) {
            Activity screen = open(click(exercises, buttons[k]), screens[k]);
            assertEquals(pictures[3 + k], picture(screen, images[k]));
            // True means each exercise screen offers an options menu.
            assertTrue(screen.onCreateOptionsMenu(shadowOf(screen).getOptionsMenu()));
        }
    }

    // ---- helpers ----

    private static Activity home(int languageButton) {
        // Starts the launcher, picks a language and returns the home page built from the intent
        // that click started.
        return open(click(Robolectric.setupActivity(MainActivity.class), languageButton), HomePage.class);
    }

    /**
     * Gender is left at the form's default, which the result page shows as Male. The monitor is
     * adjustable from 100 to 130, the keyboard fixed at 70 and the seat fixed at 50.
     */
    private static Activity filledForm(Activity form) {
        type(form, R.id.editName, "Ann");
        type(form, R.id.editworkstation, "Desk 1");
        type(form, R.id.editbodyheight, "170");
        // Chooses adjustable first so that the min and max fields are the ones shown when filled.
        click(form, R.id.admoni);
        type(form, R.id.editminmoni, "100");
        type(form, R.id.editmaxmoni, "130");
        type(form, R.id.editactualkey, "70");
        type(form, R.id.editactualseat, "50");
        return form;
    }

    private static Activity result() {
        return result(R.id.EnglishButton);
    }

    private static Activity result(int languageButton) {
        Activity form = open(click(home(languageButton), R.id.startbutton), FirstPageActivityEng.class);
        return open(click(filledForm(form), R.id.analysebutton), ResultPage.class);
    }

    /**
     * The entry uses fixed parts only. Its keyboard height of 80 lets the history test tell a
     * loaded entry apart from the 70 of the form helper.
     */
    private static UserData user(String name, String workstation) {
        UserData u = new UserData();
        u.setName(name);
        u.setWorkstationName(workstation);
        u.setGender("Female");
        u.setBodyHeight(160);
        u.setMonitorType("Non-adjustable");
        u.setMonitorActualHeight(115);
        u.setKeyboardType("Non-adjustable");
        u.setKeyboardActualHeight(80);
        u.setSeatType("Non-adjustable");
        u.setSeatActualHeight(41);
        return u;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Activity from, Class<?> screen) {
        // Takes the next intent from the activity's queue, so each intent can be opened only once.
        // When nothing was started, next is null and the test fails at getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the intent hands its extras to the new activity, and setup runs it through
        // create, start and resume.
        return (T) Robolectric.buildActivity((Class<T>) screen, next).setup().get();
    }

    private static Activity click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the resource id of the drawable the ImageView shows, as recorded by Robolectric's
     * shadow.
     */
    private static int picture(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
