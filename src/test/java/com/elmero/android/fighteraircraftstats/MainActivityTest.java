/*
 * Drives MainActivity under Robolectric as a user would. Each test builds the activity through
 * start, which can store a unit choice first, then clicks views, taps list rows, picks spinner
 * items and presses dialog buttons, running the main looper after each step so that posted work
 * lands before the asserts. Results are read back from view texts, shown drawables, the stored
 * preference, Robolectric's dialog shadows and log lines written by the activity and by the ad
 * classes.
 */
package com.elmero.android.fighteraircraftstats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** One test a job of MainActivity, driven as a user would, on the shipped asset files. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Replaced by each call to start, so in a test that starts twice, every later helper call
	 * reaches only the newest activity.
	 */
	private MainActivity activity;

	/**
	 * A null metric leaves the preference as it is, so a fresh test starts with no unit stored and
	 * the activity asks for one. commit() writes before the activity is built, so the activity
	 * sees the value.
	 */
	private void start(String metric) {
		if (metric != null) prefs().edit().putString("value", metric).commit();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Holds the unit under the key "value": "1" gives metres and newtons and "2" gives feet and
	 * pounds-force, as the asserts below show.
	 */
	private static android.content.SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("METRIC", Context.MODE_PRIVATE);
	}

	/**
	 * Runs the tasks already due on the main looper; tasks posted with a delay stay queued, which
	 * is why the interstitial test advances the clock itself.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private String texts(int... ids) {
		StringBuilder s = new StringBuilder();
		// Each text is followed by ';', so two views give "a;b;"; an id that is not a TextView
		// makes the cast throw.
		for (int id : ids) s.append(((TextView) activity.findViewById(id)).getText()).append(';');
		return s.toString();
	}

	/** Which of the views 1 to 4 is shown; two shown give two digits. */
	private int visibleView() {
		int[] views = {R.id.v1LinearLayout, R.id.v2LinearLayout, R.id.v3LinearLayout, R.id.v4LinearLayout};
		int shown = 0;
		for (int i = 0; i < views.length; i++) {
			// Positions count from 1, so the list alone gives 1, the details alone give 2, and the
			// list and details both shown give 12.
			if (activity.findViewById(views[i]).getVisibility() == View.VISIBLE) shown = shown * 10 + i + 1;
		}
		return shown;
	}

	private void tapRow(String id) {
		ListView list = activity.findViewById(R.id.v1ListView);
		for (int i = 0; i < list.getCount(); i++) {
			// Goes through the list's item click listener; an id that is not in the list clicks
			// nothing.
			if (((Aircraft) list.getItemAtPosition(i)).getId().equals(id)) list.performItemClick(null, i, i);
		}
		idle();
	}

	/** Each row as id=value, in list order. */
	private String rows() {
		ListView list = activity.findViewById(R.id.v1ListView);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			// A fresh row comes from the adapter instead of being read from the list's children,
			// so rows that are not laid out are read as well.
			View row = list.getAdapter().getView(i, null, list);
			s.append(((Aircraft) list.getItemAtPosition(i)).getId()).append('=')
					.append(((TextView) row.findViewById(R.id.listViewItemValue)).getText()).append(';');
		}
		return s.toString();
	}

	/** A user's pick: Robolectric's setSelection(int) would call the listener twice. */
	private void select(int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position, false);
		idle();
	}

	private int drawable(String name) {
		// getIdentifier gives 0 for a name that has no drawable.
		return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
	}

	private static int shownResource(ImageView view) {
		// Works only for a drawable created from a resource id, which the shadow records.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		idle();
	}

	private static boolean logged(String tag, String message) {
		// Whole messages are compared, so a message with extra text does not match.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message)) return true;
		}
		return false;
	}

	@Test
	public void startsOnTheListOfEveryAircraftSortedByModel() throws Exception {
		start("1");
		ListView list = activity.findViewById(R.id.v1ListView);
		assertEquals(activity.getAssets().list("aircrafts").length, list.getCount());
		// The value column is empty under the first rule, and the models sort by name: Eurofighter
		// Typhoon comes before F-16 Fighting Falcon, which comes before YF-23 Black Widow II.
		assertEquals("typhoon=;f16=;su27=;yf23=;", rows());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("F-16 Fighting Falcon", ((TextView) row.findViewById(R.id.listViewItemModel)).getText().toString());
		// Row 1 is f16, and its list image is the _min drawable.
		assertEquals(drawable("if16_min"), shownResource(row.findViewById(R.id.listViewItemImage)));
		assertEquals(1, visibleView());
		// The AdView class logs this line on loadAd, so start-up must have asked for a banner.
		assertTrue(logged("Ads", "banner requested"));
	}

	@Test
	public void unitSystemIsAskedStoredAndUsedUntilChanged() {
		start(null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// With no unit stored, the activity opens this dialog itself while it starts.
		assertEquals("Metric system", shadowOf(dialog).getTitle().toString());
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals("1", prefs().getString("value", null));
		tapRow("su27");
		assertEquals("5.92 m;", texts(R.id.v2Height));

		// Item 0 of the options menu opens the unit dialog again; true means the activity handled
		// the selection.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertTrue(activity.onOptionsItemSelected(menu.getItem(0)));
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, again);
		press(again, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("2", prefs().getString("value", null));
		activity.onBackPressed();
		tapRow("su27");
		// The same height in feet: 5.92 m × 3.28084 ≈ 19.42 ft.
		assertEquals("19.42 ft;", texts(R.id.v2Height));

		start(null);
		// Once a unit is stored, a new activity opens no dialog, so the latest dialog is still the
		// one pressed before.
		assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void eachRuleSortsTheListAndShowsItsValueInTheChosenUnits() {
		start("1");
		select(R.id.v1Spinner, 1);
		// The rows sort by the total thrust of all engines, not by the thrust of one: yf23 has 0,
		// f16 1 × 76300 = 76300, typhoon 2 × 60000 = 120000 and su27 2 × 74500 = 149000.
		assertEquals("yf23=2x 0 N;f16=1x 76300 N;typhoon=2x 60000 N;su27=2x 74500 N;", rows());
		select(R.id.v1Spinner, 2);
		// yf23, whose year reads unknown in its details, sorts first and shows Prototype instead
		// of a year.
		assertEquals("yf23=Prototype;f16=1978;su27=1985;typhoon=2003;", rows());
		select(R.id.v1Spinner, 3);
		assertEquals("typhoon=2125 km/h;f16=2178 km/h;yf23=2335 km/h;su27=2500 km/h;", rows());
		select(R.id.v1Spinner, 0);
		assertEquals("typhoon=;f16=;su27=;yf23=;", rows());

		start("2");
		select(R.id.v1Spinner, 1);
		// The same thrusts in pounds-force, for example 76300 N ≈ 17153 lbf; the speeds below
		// convert in the same way, 2178 km/h ≈ 1353 mph.
		assertEquals("yf23=2x 0 lbf;f16=1x 17153 lbf;typhoon=2x 13488 lbf;su27=2x 16748 lbf;", rows());
		select(R.id.v1Spinner, 3);
		assertEquals("typhoon=1320 mph;f16=1353 mph;yf23=1451 mph;su27=1553 mph;", rows());
	}

	@Test
	public void aTappedRowShowsItsDetailsInTheChosenUnits() {
		start("1");
		tapRow("yf23");
		assertEquals(2, visibleView());
		assertEquals(drawable("iyf23_00"), shownResource(activity.findViewById(R.id.v2Image)));
		// A value that is missing reads not available, and a missing year reads unknown.
		assertEquals("YF-23 Black Widow II;unknown;Prototype;4.24 m;88.3 m^2;14970 kg;not available;156000 N;2335 km/h;not available;not available;",
				texts(R.id.v2JetModel, R.id.v2Year, R.id.v2Status, R.id.v2Height, R.id.v2WingArea, R.id.v2EmptyWeight,
						R.id.v2DryThrust, R.id.v2AfterburnerThrust, R.id.v2MaxSpeed, R.id.v2Range, R.id.v2ThrustWeight));

		start("2");
		tapRow("f16");
		// f16 in imperial units: its height of 4.88 m becomes 16.01 ft.
		assertEquals("United States;General Dynamics;1978;1;16.01 ft;49.41 ft;32.68 ft;299.99 ft^2;18893.61 lb;42300.08 lb;",
				texts(R.id.v2Origin, R.id.v2JetManufacturer, R.id.v2Year, R.id.v2Crew, R.id.v2Height, R.id.v2Length,
						R.id.v2Wingspan, R.id.v2WingArea, R.id.v2EmptyWeight, R.id.v2MaxTakeoffWeight));
		assertEquals("General Electric;F110-GE-129;17153 lbf;29450 lbf;1;1353 mph;not available;2279 nmi;297 nmi;50000 ft;833 ft/s;950 lb;1.095;",
				texts(R.id.v2EngineManufacturer, R.id.v2EngineModel, R.id.v2DryThrust, R.id.v2AfterburnerThrust,
						R.id.v2EngineQuantity, R.id.v2MaxSpeed, R.id.v2Range, R.id.v2FerryRange, R.id.v2CombatRadius,
						R.id.v2ServiceCeiling, R.id.v2RateOfClimb, R.id.v2WingLoading, R.id.v2ThrustWeight));
		assertEquals("1x 20 mm M61A1 Vulcan;11;16976 lb;", texts(R.id.v2Guns, R.id.v2Hardpoints, R.id.v2WeaponsPayload));
	}

	@Test
	public void eachSectionTitleCollapsesAndExpandsItsSection() {
		int[][] sections = {
				{R.id.v2GeneralTitleText, R.id.v2GeneralContentLayout}, {R.id.v2DimensionTitleText, R.id.v2DimensionContentLayout},
				{R.id.v2EngineTitleText, R.id.v2EngineContentLayout}, {R.id.v2PerformanceTitleText, R.id.v2PerformanceContentLayout},
				{R.id.v2ArmamentTitleText, R.id.v2ArmamentContentLayout},
				{R.id.v3GeneralTitleText, R.id.v3GeneralContentLayout}, {R.id.v3DimensionTitleText, R.id.v3DimensionContentLayout},
				{R.id.v3EngineTitleText, R.id.v3EngineContentLayout}, {R.id.v3PerformanceTitleText, R.id.v3PerformanceContentLayout},
				{R.id.v3ArmamentTitleText, R.id.v3ArmamentContentLayout}};
		start("1");
		tapRow("f16");
		for (int i = 0; i < sections.length; i++) {
			int[] section = sections[i];
			// The sections from index 5 on are in the comparator view, so the test switches to it
			// once before toggling them.
			if (i == 5) click(R.id.textComparator);
			click(section[0]);
			assertEquals(View.GONE, activity.findViewById(section[1]).getVisibility());
			// A second click on the same title must bring the content back.
			click(section[0]);
			assertEquals(View.VISIBLE, activity.findViewById(section[1]).getVisibility());
		}
	}

	@Test
	public void yesInTheWallpaperDialogSetsTheAircraftImageAndNoSetsNothing() {
		start("1");
		tapRow("su27");
		// Shadow.extract returns the StandInWallpaperManager shadow, which records the resource id
		// that was set.
		StandInWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(activity));
		click(R.id.v2Image);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Set Wallpaper", shadowOf(dialog).getTitle().toString());
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		// No leaves the field at 0, its default.
		assertEquals(0, wallpaper.getWallpaperResource());
		click(R.id.v2Image);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Yes sets the aircraft's _00 drawable, the same image the details show.
		assertEquals(drawable("isu27_00"), wallpaper.getWallpaperResource());
	}

	@Test
	public void aLongPressShowsTheImageAloneAndBackReturnsToTheDetails() {
		start("1");
		tapRow("typhoon");
		// true means a listener handled the long click.
		assertTrue(activity.findViewById(R.id.v2Image).performLongClick());
		assertEquals(4, visibleView());
		assertEquals(drawable("ityphoon_00"), shownResource(activity.findViewById(R.id.v4Image)));
		activity.onBackPressed();
		// Back from the lone image returns to the details of the same aircraft.
		assertEquals(2, visibleView());
		assertEquals("Eurofighter Typhoon;", texts(R.id.v2JetModel));
	}

	@Test
	public void theComparatorFillsEachColumnAndTheTabsSwapColours() {
		start("1");
		click(R.id.textComparator);
		assertEquals(3, visibleView());
		select(R.id.v3A1Spinner, 1);
		select(R.id.v3A2Spinner, 3);
		// Position 1 fills the first column with f16's values and position 3 fills the second with
		// yf23's, as the heights 4.88 m and 4.24 m show.
		assertEquals("1;4.88 m;76300 N;2178 km/h;n.a.;4220 km;7700 kg;",
				texts(R.id.v3A1Crew, R.id.v3A1Height, R.id.v3A1DryThrust, R.id.v3A1MaxSpeed, R.id.v3A1Range,
						R.id.v3A1FerryRange, R.id.v3A1WeaponsPayload));
		// The second column puts the unit before the number and shows missing values as n.a.,
		// while 0 hardpoints still reads 0.
		assertEquals("m 4.24;n.a.;km/h 2335;n.a.;0;n.a.;",
				texts(R.id.v3A2Height, R.id.v3A2DryThrust, R.id.v3A2MaxSpeed, R.id.v3A2Range, R.id.v3A2Hardpoints,
						R.id.v3A2WeaponsPayload));
		assertTabs(0x75000000, 0x00000000);
		click(R.id.textList);
		assertEquals(1, visibleView());
		assertTabs(0x00000000, 0x75000000);
	}

	private void assertTabs(int listBackground, int comparatorBackground) {
		assertEquals(listBackground, ((ColorDrawable) activity.findViewById(R.id.v1Tab).getBackground()).getColor());
		assertEquals(comparatorBackground, ((ColorDrawable) activity.findViewById(R.id.v3Tab).getBackground()).getColor());
		// The active tab has a clear background and text colour 0x75000000; the inactive tab takes
		// 0x75000000 as its background and grey text.
		int active = 0x75000000, inactive = 0xFF777777;
		assertEquals(listBackground == 0 ? active : inactive, ((TextView) activity.findViewById(R.id.textList)).getCurrentTextColor());
		assertEquals(listBackground == 0 ? inactive : active, ((TextView) activity.findViewById(R.id.textComparator)).getCurrentTextColor());
	}

	@Test
	public void backGoesFromTheDetailsToTheListAndClosesFromTheListOrComparator() {
		start("1");
		tapRow("f16");
		activity.onBackPressed();
		assertEquals(1, visibleView());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		// From the list, back closes the activity.
		assertTrue(activity.isFinishing());

		start("1");
		click(R.id.textComparator);
		activity.onBackPressed();
		// From the comparator, back also closes the activity instead of returning to the list.
		assertTrue(activity.isFinishing());
	}

	/**
	 * Parses the digits after the first '-' in the last line logged under "test", so
	 * "interstitial_target-8" gives 8; a line without a number there makes parseInt throw.
	 */
	private static int current() {
		String last = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("test")) last = item.msg;
		return Integer.parseInt(last.substring(last.indexOf('-') + 1));
	}

	@Test
	public void theInterstitialIsRequestedBeforeTheTargetAndShownHalfASecondAfterIt() {
		start("1");
		int target = 0;
		// Only one target between 7 and 9 is expected in the log, and this loop finds it.
		for (int t = 7; t <= 9; t++) if (logged("test", "interstitial_target-" + t)) target = t;
		assertTrue(target > 0);
		assertEquals(1, current());
		while (current() <= target) {
			click(R.id.textList);
			// The interstitial is requested once the count reaches target − 1: with a target of 8,
			// the request is logged from count 7 on.
			assertEquals(current() >= target - 1, logged("Ads", "interstitial requested for ca-app-pub-0000000000000000/0000000000"));
		}
		assertFalse(logged("Ads", "interstitial shown"));
		// The showing is posted 500 ms late, so idle() alone never runs it; advancing the looper
		// clock does.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(logged("Ads", "interstitial shown"));
		// The count starts again: the switch and the first fill of each comparator column.
		click(R.id.textComparator);
		assertEquals(3, current());
		select(R.id.v3A1Spinner, 2);
		assertEquals(4, current());
	}
}
