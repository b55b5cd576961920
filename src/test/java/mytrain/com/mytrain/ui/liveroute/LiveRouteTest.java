/*
 * Searches Mumbai Central to Kota, taps the Mumbai Rajdhani row and opens the live route screen
 * from the intent the home screen asked to start. It waits for four stop rows, then checks each
 * row's text and background colour. The searched stations, Mumbai Central and Kota, are expected
 * on pink and the other stops on the plain colour.
 */
package mytrain.com.mytrain.ui.liveroute;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import mytrain.com.mytrain.R;
import mytrain.com.mytrain.Ui;
import mytrain.com.mytrain.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: tapping a train in the results opens its live route. */
@RunWith(RobolectricTestRunner.class)
public class LiveRouteTest {

    /**
     * Reads the text of the TextView with this id inside the given view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingATrainShowsItsStopsWithTheSearchedStationsHighlighted() throws Exception {
        HomeActivity home = AppHost.start().get();
        Ui.pickStation(home, home.findViewById(R.id.etFrom), "mu", "Mumbai Central");
        Ui.pickStation(home, home.findViewById(R.id.etTo), "ko", "Kota");
        home.findViewById(R.id.tvShowTrains).performClick();
        TextView found = home.findViewById(R.id.tvMessage);
        // Any message means the search has answered.
        AppHost.waitFor(() -> found.getText().length() > 0);
        RecyclerView results = home.findViewById(R.id.recyclerResults);
        List<String> rows = Ui.trainRows(results);
        // The row text's index is used as a child index, which needs the texts to list the
        // children in child order. A text that is not found gives index -1 and no child.
        results.getChildAt(rows.indexOf("Mumbai Rajdhani | 12951, 09:10")).performClick();

        // Robolectric records started activities instead of launching them. The recorded intent is
        // built into a LiveRouteActivity, and setup() takes it through create, start and resume.
        LiveRouteActivity screen = Robolectric.buildActivity(LiveRouteActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView stops = screen.findViewById(R.id.recyclerView);
        // Waits for all four stops, then idles briefly so their bindings finish before the texts
        // are read.
        AppHost.waitFor(() -> stops.getChildCount() == 4);
        Ui.idle(200);
        assertEquals("Mumbai Rajdhani", text(screen.getWindow().getDecorView(), R.id.tvTrainName));
        assertEquals("12951", text(screen.getWindow().getDecorView(), R.id.tvTrainNumber));
        assertTrue(text(screen.getWindow().getDecorView(), R.id.tvMessage).startsWith("Train has "));
        // The progress layout is hidden once the route has loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.layoutProgress).getVisibility());
        int pink = ContextCompat.getColor(screen, R.color.colorPink), plain = ContextCompat.getColor(screen, R.color.colorLiveBg);
        List<String> shown = new ArrayList<>();
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < stops.getChildCount(); i++) {
            View row = stops.getChildAt(i);
            shown.add(text(row, R.id.stationNumber) + " " + text(row, R.id.stationName) + " " + text(row, R.id.delay) + " "
                    + text(row, R.id.tvArrivalTime) + " " + text(row, R.id.tvDepartTime) + " " + text(row, R.id.tvDay)
                    + " " + text(row, R.id.tvDistance));
            // The cast needs the foreground's background to be a plain colour drawable.
            colours.add(((ColorDrawable) row.findViewById(R.id.viewForeground).getBackground()).getColor());
        }
        // Day 2 starts after midnight, and distances run from the first stop, so Kota reads 920
        // km.
        assertEquals(List.of(
                "1 Mumbai Central 0 Mins Delay A:16:50 D:17:00 Day 1 0 Km",
                "2 Vadodara 0 Mins Delay A:20:50 D:21:00 Day 1 392 Km",
                "3 Kota 3 Mins Delay A:02:10 D:02:20 Day 2 920 Km",
                "4 New Delhi 8 Mins Delay A:08:32 D:08:42 Day 2 1385 Km"), shown);
        // Pink marks rows 1 and 3, Mumbai Central and Kota, the searched pair. New Delhi ends the
        // route but was not searched, so it stays plain.
        assertEquals(List.of(pink, plain, pink, plain), colours);
    }
}
