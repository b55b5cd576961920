/*
 * Runs train searches on the home screen and checks the results list, the saved search row and the
 * menu sorts. It also checks how a refused, failed or abandoned search is handled. Expected rows
 * come from sections(), which splits the three known trains into upcoming and past by comparing
 * their departure times with the clock, so the tests hold at any hour. Searches go through
 * search(), which picks both stations and taps Show Trains without waiting.
 */
package mytrain.com.mytrain.ui.search;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import dmax.dialog.SpotsDialog;
import host.AppHost;
import mytrain.com.mytrain.R;
import mytrain.com.mytrain.Ui;
import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: search trains between two stations, then sort the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchTrainsTest {

    /**
     * Row texts as Ui.trainRows gives them. sections() tells trains apart by reference, so callers
     * must pass these constants.
     */
    private static final String GOLDEN = "Golden Temple Mail | 12903, 19:35";
    private static final String RAJDHANI = "Mumbai Rajdhani | 12951, 15:32";
    private static final String KRANTI = "August Kranti | 12953, 18:45";

    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private TextView message;

    @Before
    public void start() throws Exception {
        controller = AppHost.start();
        activity = controller.get();
        message = activity.findViewById(R.id.tvMessage);
    }

    /**
     * Callers wait for the message themselves; this only starts the search.
     */
    private void search(String fromLetters, String fromName, String toLetters, String toName) throws Exception {
        Ui.pickStation(activity, activity.findViewById(R.id.etFrom), fromLetters, fromName);
        Ui.pickStation(activity, activity.findViewById(R.id.etTo), toLetters, toName);
        activity.findViewById(R.id.tvShowTrains).performClick();
    }

    /** The rows expected for trains in this order: upcoming ones first, each section in order. */
    private static List<String> sections(String... trains) {
        // LocalTime.toString begins with zero-padded HH:mm, so the first five characters are, for
        // example, "09:05".
        String now = LocalTime.now().toString().substring(0, 5);
        // Departure times used for the split, in the order Golden Temple Mail, Mumbai Rajdhani,
        // August Kranti. They differ from the times in the row texts.
        String[] departures = {"21:25", "17:00", "16:10"};
        List<String> upcoming = new ArrayList<>(), past = new ArrayList<>();
        for (String train : trains) {
            // == compares references, so any string other than the first two constants gets August
            // Kranti's time.
            String departure = departures[train == GOLDEN ? 0 : train == RAJDHANI ? 1 : 2];
            (departure.compareTo(now) > 0 ? upcoming : past).add(train);
        }
        List<String> rows = new ArrayList<>();
        rows.add("Upcoming trains");
        // An empty section gets a placeholder row. At 22:00, for example, every train is past and
        // "No upcoming trains" follows the first header.
        rows.addAll(upcoming.isEmpty() ? List.of("No upcoming trains") : upcoming);
        rows.add("Past trains");
        rows.addAll(past.isEmpty() ? List.of("No past trains") : past);
        return rows;
    }

    @Test
    public void searchListsTrainsInSectionsAndSavesIt() throws Exception {
        search("mu", "Mumbai Central", "ne", "New Delhi");
        // Right after the tap, a SpotsDialog is showing; it is hidden once the message is set.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpotsDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.waitFor(() -> message.getText().length() > 0);
        assertEquals("3 trains found", message.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = activity.findViewById(R.id.recyclerResults);
        // In result order, the trains come as Golden Temple Mail, Mumbai Rajdhani, August Kranti
        // within their sections.
        assertEquals(sections(GOLDEN, RAJDHANI, KRANTI), Ui.trainRows(list));
        View row = list.getChildAt(Ui.trainRows(list).indexOf(RAJDHANI));
        assertEquals("Mumbai Central 17:00 New Delhi 08:32", ((TextView) row.findViewById(R.id.tvFrom)).getText() + " "
                + ((TextView) row.findViewById(R.id.tvFromTime)).getText() + " " + ((TextView) row.findViewById(R.id.tvTo)).getText()
                + " " + ((TextView) row.findViewById(R.id.tvToTime)).getText());
        // Try-with-resources closes the cursor. Exactly one search row is saved, holding the two
        // codes.
        try (Cursor saved = App.getApp().getDb().query("SELECT from_code, to_code FROM tbl_searches", null)) {
            assertTrue(saved.moveToFirst());
            assertEquals("MMCT NDLS", saved.getString(0) + " " + saved.getString(1));
            assertEquals(1, saved.getCount());
        }
    }

    @Test
    public void sameStationTwiceIsRefusedWithoutARequest() throws Exception {
        search("mu", "Mumbai Central", "mu", "Mumbai Central");
        Ui.idle(500);
        // The refusal text is sought anywhere in the window's view tree, and the empty message
        // shows that no result arrived.
        assertTrue(AppHost.describe(activity.getWindow().getDecorView()).contains("Start and end stations should be different"));
        assertEquals("", message.getText().toString());
    }

    @Test
    public void menuSortsTheResultsByTravelThenDepartureTime() throws Exception {
        search("mu", "Mumbai Central", "ne", "New Delhi");
        AppHost.waitFor(() -> message.getText().length() > 0);
        RecyclerView list = activity.findViewById(R.id.recyclerResults);
        // By travel time the order is Rajdhani, Kranti, Golden; by departure it is Kranti,
        // Rajdhani, Golden. The upcoming and past split is kept either way.
        shadowOf(activity).clickMenuItem(R.id.item_travel_time);
        assertEquals(sections(RAJDHANI, KRANTI, GOLDEN), Ui.trainRows(list));
        shadowOf(activity).clickMenuItem(R.id.item_departure_time);
        assertEquals(sections(KRANTI, RAJDHANI, GOLDEN), Ui.trainRows(list));
    }

    @Test
    public void anErrorAnswerEndsTheSearchAndItsDialog() throws Exception {
        // The search runs while AppHost.apiDown is in force, and the block returns once the dialog
        // is hidden.
        AppHost.apiDown(503, () -> {
            search("mu", "Mumbai Central", "ne", "New Delhi");
            return AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", message.getText().toString());
    }

    @Test
    public void leavingWhileASearchRunsCancelsIt() throws Exception {
        search("mu", "Mumbai Central", "ne", "New Delhi");
        // Destroys the screen while the request is in flight. The sleep and idle give a late
        // answer time to arrive, and the message must still stay empty.
        controller.pause().stop().destroy();
        AppHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        Thread.sleep(500);
        Ui.idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", message.getText().toString());
    }
}
