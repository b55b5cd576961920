/*
 * Drives the History tab of the home screen. Before each test, two searches run from Mumbai
 * Central, first to New Delhi and then to Madgaon. Each one is awaited until its result message
 * appears, and then the pager moves to its second page. Helpers find the history RecyclerView
 * among the attached fragments, collect its rows in screen order and count the rows in the
 * searches table. Tests can then compare what the screen shows with what the database holds.
 */
package mytrain.com.mytrain.ui.history;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import host.AppHost;
import mytrain.com.mytrain.R;
import mytrain.com.mytrain.Ui;
import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Jobs 8 to 10: the History tab lists saved searches, a left swipe deletes one, "find again" searches again. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Kept so a test can recreate the activity; views() must then be called again to reach the new
     * one.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private EditText from, to;
    private TextView message;

    /**
     * Looks the views up on the controller's current activity. After recreate the old activity and
     * its views are replaced, so stale fields would point at a dead screen.
     */
    private void views() {
        activity = controller.get();
        from = activity.findViewById(R.id.etFrom);
        to = activity.findViewById(R.id.etTo);
        message = activity.findViewById(R.id.tvMessage);
    }

    @Before
    public void searchTwice() throws Exception {
        controller = AppHost.start();
        views();
        Ui.pickStation(activity, from, "mu", "Mumbai Central");
        Ui.pickStation(activity, to, "ne", "New Delhi");
        activity.findViewById(R.id.tvShowTrains).performClick();
        // Waits for the first result so that search ends before the destination changes.
        AppHost.waitFor(() -> message.getText().toString().equals("3 trains found"));
        // Typing appends to the field, so it is cleared first; otherwise "ma" would follow "New
        // Delhi".
        to.setText("");
        Ui.pickStation(activity, to, "ma", "Madgaon");
        activity.findViewById(R.id.tvShowTrains).performClick();
        AppHost.waitFor(() -> message.getText().toString().equals("1 trains found"));
        ((ViewPager) activity.findViewById(R.id.container)).setCurrentItem(1);
    }

    /**
     * Returns null when no HistoryFragment is attached, and callers would then fail on the null.
     */
    private RecyclerView historyList() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HistoryFragment) {
                return fragment.getView().findViewById(R.id.recyclerResults);
            }
        }
        return null;
    }

    /** The rows as the screen shows them, top first: "from / to / date / ago". */
    private List<View> rows() throws InterruptedException {
        RecyclerView list = historyList();
        // Waits until rows are laid out and no animation runs, then idles a further 500 ms so
        // positions settle before they are read.
        AppHost.waitFor(() -> list.getChildCount() > 0 && !list.isAnimating());
        Ui.idle(500);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Sorting by top edge gives top-first screen order whatever order the children are held
        // in.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int savedSearches() {
        // Counts saved searches as the number of rows the query returns.
        return App.getApp().getDb().query("SELECT id FROM tbl_searches", null).getCount();
    }

    @Test
    public void historyListsSavedSearchesNewestFirst() throws Exception {
        List<View> rows = rows();
        // The Madgaon search was made last, so it is the top row under newest-first order; both
        // searches start at Mumbai Central.
        assertEquals(2, rows.size());
        assertEquals("Mumbai Central - MMCT", text(rows.get(0), R.id.tvFrom));
        assertEquals("Madgaon - MAO", text(rows.get(0), R.id.tvTo));
        assertEquals("New Delhi - NDLS", text(rows.get(1), R.id.tvTo));
        // The saved date should match the form's date field, which still holds its default.
        assertEquals(((TextView) activity.findViewById(R.id.tvDatePicker)).getText().toString(), text(rows.get(1), R.id.tvDate));
        // The searches were made moments ago, so the age reads as zero minutes.
        assertEquals("0 minutes ago", text(rows.get(1), R.id.tvAgo));
    }

    @Test
    public void swipingARowLeftDeletesIt() throws Exception {
        RecyclerView list = historyList();
        View row = rows().get(0);
        // Vertical middle of the top row; for example, top 0 and height 120 give y 60.
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The finger lands 10 px from the right edge. Moves then step left 20 px at a time with 10
        // ms pauses. With a width of 480, the moves go to 450, 430 and so on down to 10, and the
        // release comes at 0.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, list.getWidth() - 10, y, 0));
        for (int x = list.getWidth() - 30; x > 0; x -= 20) {
            Ui.idle(10);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, y, 0));
        Ui.idle(1000);
        // Waits for the database row to go, not just the view, since the delete may finish after
        // the animation.
        AppHost.waitFor(() -> savedSearches() == 1);
        List<View> left = rows();
        assertEquals(1, left.size());
        // The top Madgaon row was the one swiped away, leaving the New Delhi search.
        assertEquals("New Delhi - NDLS", text(left.get(0), R.id.tvTo));
        assertEquals(1, savedSearches());
    }

    @Test
    public void findAgainSearchesTheSavedStationsWithoutSavingAgain() throws Exception {
        // Row 1 is the older search, Mumbai Central to New Delhi.
        rows().get(1).findViewById(R.id.tvFindAgain).performClick();
        // Page 0 is the Check Train tab, where the search is run again.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.container)).getCurrentItem());
        assertEquals("Mumbai Central", from.getText().toString());
        assertEquals("New Delhi", to.getText().toString());
        AppHost.waitFor(() -> message.getText().toString().equals("3 trains found"));
        assertEquals("3 trains found", message.getText().toString());
        Ui.idle(500);
        // After idling, still two rows: running a saved search again adds no new history row.
        assertEquals(2, savedSearches());
    }

    @Test
    public void findAgainWorksOnARecreatedScreen() throws Exception {
        // Recreate rebuilds the activity, so the views are looked up again before use.
        controller.recreate();
        views();
        rows().get(1).findViewById(R.id.tvFindAgain).performClick();
        assertEquals("New Delhi", to.getText().toString());
        AppHost.waitFor(() -> message.getText().toString().equals("3 trains found"));
        assertEquals("3 trains found", message.getText().toString());
    }

    @Test
    public void aFindAgainThatFailsLeavesStationSuggestionsOn() throws Exception {
        View row = rows().get(1);
        // Clicks find again while AppHost.apiDown is in force, so the request fails. The block
        // returns once the latest dialog is no longer showing.
        AppHost.apiDown(0, () -> {
            row.findViewById(R.id.tvFindAgain).performClick();
            return AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        // After the failed find again, typing into From must still open the station popup.
        from.setText("");
        Ui.type(from, "n");
        assertNotNull(Ui.popupList(activity));
    }
}
