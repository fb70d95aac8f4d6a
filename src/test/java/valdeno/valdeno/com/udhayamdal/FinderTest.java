/*
 * Exercises the weekly winners list and the store finder with its state, district and taluk filter
 * screen. The winners test switches the week spinner while a mobile search is active and checks
 * the empty-state layout. The store test searches, filters twice, clears, and asks for directions.
 * openFilter, pick and apply drive the filter screen: openFilter captures the for-result intent
 * and builds the filter from it, pick selects one level and waits for the next level to load, and
 * apply returns the filter's result to the finder by hand. RecyclerView rows are read only after
 * an explicit measure and layout.
 */
package valdeno.valdeno.com.udhayamdal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import valdeno.valdeno.com.udhayamdal.acitity.FindStoreActivity;
import valdeno.valdeno.com.udhayamdal.acitity.FindStoreFilterActivity;
import valdeno.valdeno.com.udhayamdal.acitity.WinnerMainActivity;

public class FinderTest extends AppTest {

    @Test
    public void winnersPerWeekTypeAndSearchByMobile() throws Exception {
        WinnerMainActivity activity = Robolectric.buildActivity(WinnerMainActivity.class).setup().get();
        final Spinner types = activity.findViewById(R.id.winnersTypeSpinner);
        final RecyclerView list = activity.findViewById(R.id.winnersRecyclerview);
        // Week 1 is selected first and shows two winners. The spinner holds three weeks, which the
        // later selections 1 and 2 rely on.
        waitFor("week 1 winners", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(3, types.getAdapter().getCount());

        // Runs work the main looper has scheduled within the next five seconds, so anything the
        // screen posted with a delay runs before the search text is entered.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ((EditText) activity.findViewById(R.id.winnersSearchEditText)).setText("9884");
        // "9884" matches the mobile number of one week-1 winner, so two rows become one.
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A forced measure and layout makes the RecyclerView create child views for the filtered
        // contents. Without it, getChildAt(0) can be null or stale.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Karthik S", ((TextView) list.getChildAt(0).findViewById(R.id.winnerNameText)).getText().toString());

        types.setSelection(1);
        // Week 2 is loaded while "9884" is still in the search box. Layout is repeated inside the
        // condition because the rows change only after a new pass.
        waitFor("week 2 winners after a search", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return "Priya M".equals(((TextView) list.getChildAt(0).findViewById(R.id.winnerNameText)).getText().toString());
        });
        ((EditText) activity.findViewById(R.id.winnersSearchEditText)).setText("");
        // The search is cleared first so that week 3, which has no winners, shows the empty state
        // (hideLayout) and a zero count.
        types.setSelection(2);
        waitFor("empty week 3", () -> activity.findViewById(R.id.hideLayout).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        types.setSelection(1);
        // Returning to week 2, which has winners, hides the empty state again.
        waitFor("week 2 winners", () -> activity.findViewById(R.id.hideLayout).getVisibility() == View.GONE);
    }

    @Test
    public void storesAreSearchedFilteredClearedAndGiveDirections() throws Exception {
        final FindStoreActivity activity = Robolectric.buildActivity(FindStoreActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.findStoreRecyclerview);
        // Four stores are shown with no search or filter.
        waitFor("stores", () -> list.getAdapter().getItemCount() == 4);

        EditText search = activity.findViewById(R.id.storeSearchEditText);
        search.setText("kutchery");
        idle();
        // "kutchery" narrows four stores to one, whose phone is shown with a "Ph: " prefix.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ph: 04424981234", ((TextView) list.getChildAt(0).findViewById(R.id.storePhoneText)).getText().toString());

        // A filter after a search shows the reloaded stores, here none.
        FindStoreFilterActivity filter = openFilter(activity);
        // State index 1 loads three districts, and district index 2 loads three taluks. Taluk
        // index 2 then gives the label "Tamil Nadu, Madurai, Vadipatti".
        pick(filter, R.id.stateSpinner, 1, R.id.districtSpinner, 3);
        pick(filter, R.id.districtSpinner, 2, R.id.talukSpinner, 3);
        ((Spinner) filter.findViewById(R.id.talukSpinner)).setSelection(2);
        idle();
        apply(activity, filter);
        assertEquals("Tamil Nadu, Madurai, Vadipatti", ((TextView) activity.findViewById(R.id.filterValueTxt)).getText().toString());
        // No store lies in that taluk, so the empty state shows. After a layout pass the list has
        // no child rows even though the earlier search had one.
        waitFor("no Vadipatti stores", () -> activity.findViewById(R.id.hideLayout).getVisibility() == View.VISIBLE);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(0, list.getChildCount());

        // Another state drops the district and taluk picked under the first.
        filter = openFilter(activity);
        // State index 2 loads two districts and its district index 1 loads two taluks, and a taluk
        // is picked. Picking state 1 and district 2 afterwards replaces all of this.
        pick(filter, R.id.stateSpinner, 2, R.id.districtSpinner, 2);
        pick(filter, R.id.districtSpinner, 1, R.id.talukSpinner, 2);
        ((Spinner) filter.findViewById(R.id.talukSpinner)).setSelection(1);
        idle();
        pick(filter, R.id.stateSpinner, 1, R.id.districtSpinner, 3);
        pick(filter, R.id.districtSpinner, 2, R.id.talukSpinner, 3);
        apply(activity, filter);
        // The label ends in ", " with no taluk. The taluk chosen under the other state was
        // dropped, and none was picked under Madurai.
        assertEquals("Tamil Nadu, Madurai, ", ((TextView) activity.findViewById(R.id.filterValueTxt)).getText().toString());
        waitFor("Madurai stores", () -> list.getAdapter().getItemCount() == 1);
        idle();
        // The single Madurai store has no address ("--") and no location. Its direction icon
        // therefore shows a toast instead of starting maps.
        assertEquals("--", ((TextView) list.getChildAt(0).findViewById(R.id.storeAddressText)).getText().toString());
        list.getChildAt(0).findViewById(R.id.directionIcon).performClick();
        assertEquals("Location is null", ShadowToast.getTextOfLatestToast());

        // Clearing hides the filter label and reloads all four stores. The first store has
        // coordinates, so its direction icon starts a maps intent with that destination.
        activity.findViewById(R.id.clearTxt).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.filterValueLayout).getVisibility());
        waitFor("all stores", () -> list.getAdapter().getItemCount() == 4);
        idle();
        list.getChildAt(0).findViewById(R.id.directionIcon).performClick();
        assertEquals("http://maps.google.com/maps?daddr=13.0732,80.2609", HomeTest.nextStarted(activity).getDataString());
    }

    /** Opens the filter screen from the store finder and waits for its states. */
    private static FindStoreFilterActivity openFilter(FindStoreActivity activity) throws Exception {
        // The filter button starts the filter for a result. getNextStartedActivityForResult
        // captures that intent, and the filter screen is built from it.
        activity.findViewById(R.id.filterButton).performClick();
        Intent filterIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FindStoreFilterActivity.class.getName(), filterIntent.getComponent().getClassName());
        FindStoreFilterActivity filter = Robolectric.buildActivity(FindStoreFilterActivity.class, filterIntent).setup().get();
        final Spinner state = filter.findViewById(R.id.stateSpinner);
        // Three entries in the state spinner means the states have loaded, so pick can select
        // state index 1 or 2.
        waitFor("states", () -> state.getAdapter() != null && state.getAdapter().getCount() == 3);
        return filter;
    }

    /** Selects an entry of one level, then waits until the next level holds the given number of entries. */
    private static void pick(FindStoreFilterActivity filter, int spinner, int position, int next, int entries) throws Exception {
        ((Spinner) filter.findViewById(spinner)).setSelection(position);
        final Spinner nextLevel = filter.findViewById(next);
        // Selecting a level may replace the next level's adapter, so the condition checks for null
        // before comparing the count with the expected number.
        waitFor("the next level", () -> nextLevel.getAdapter() != null && nextLevel.getAdapter().getCount() == entries);
        settle();
    }

    /** Applies the filter and hands its answer back to the store finder. */
    private static void apply(FindStoreActivity activity, FindStoreFilterActivity filter) {
        filter.findViewById(R.id.applyButton).performClick();
        // Robolectric does not pass the result between these separately built activities. After
        // checking RESULT_OK, receiveResult hands the filter's result intent to the finder. It
        // matches the request through the intent that started the filter.
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(activity).receiveResult(filter.getIntent(), Activity.RESULT_OK, shadowOf(filter).getResultIntent());
    }
}
