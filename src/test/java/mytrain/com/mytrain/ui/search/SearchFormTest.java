/*
 * Exercises the Check Train form on a freshly started home screen. Typing into a station field
 * opens a popup of stored stations that narrows letter by letter. Picking a row fills the field's
 * text and tag, and the date dialog writes its date into the date field. Swap exchanges the two
 * fields and searches only when both hold a station.
 */
package mytrain.com.mytrain.ui.search;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import host.AppHost;
import mytrain.com.mytrain.R;
import mytrain.com.mytrain.Ui;
import mytrain.com.mytrain.mvvm.model.Station;
import mytrain.com.mytrain.ui.home.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Jobs 3 to 5: station autocomplete, travel date and swap on the Check Train tab. */
@RunWith(RobolectricTestRunner.class)
public class SearchFormTest {

    private HomeActivity activity;
    private EditText from, to;

    @Before
    public void start() throws Exception {
        activity = AppHost.start().get();
        from = activity.findViewById(R.id.etFrom);
        to = activity.findViewById(R.id.etTo);
    }

    @Test
    public void typingListsStoredStationsAndPickingFillsThatField() {
        Ui.type(from, "n");
        RecyclerView list = Ui.popupList(activity);
        // "n" matches the three stored names that start with N.
        assertEquals(Arrays.asList("Nagpur", "Nasik Road", "New Delhi"), Ui.column(list, R.id.stationName));
        Ui.type(from, "a");
        // The same RecyclerView comes back, so a further letter updates the open popup rather than
        // opening a new one.
        assertEquals(list, Ui.popupList(activity));
        assertEquals(Arrays.asList("Nagpur", "Nasik Road"), Ui.column(list, R.id.stationName));
        // Child 1 is Nasik Road, the second of the two remaining rows.
        list.getChildAt(1).performClick();
        Ui.idle(300);
        assertEquals("Nasik Road", from.getText().toString());
        // The picked StationsBean is kept as the field's tag, which carries the station code.
        assertEquals("NK", ((Station.StationsBean) from.getTag()).getCode());
        // Picking a row closes the popup.
        assertNull(Ui.popupList(activity));

        Ui.pickStation(activity, to, "mu", "Mumbai Central");
        assertEquals("Mumbai Central", to.getText().toString());
        assertEquals("MMCT", ((Station.StationsBean) to.getTag()).getCode());
        // Picking in To leaves From untouched.
        assertEquals("Nasik Road", from.getText().toString());

        to.setText("");
        Ui.type(to, "x");
        // No stored name starts with x, so the list holds a single placeholder row with this name
        // and code text.
        RecyclerView none = Ui.popupList(activity);
        assertEquals(Collections.singletonList("No stations found"), Ui.column(none, R.id.stationName));
        assertEquals(Collections.singletonList("Sorry!"), Ui.column(none, R.id.stationCode));
    }

    @Test
    public void pickedDateLandsInTheDateField() {
        TextView date = activity.findViewById(R.id.tvDatePicker);
        date.performClick();
        Ui.idle(100);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is shown as 3, and the field writes day and
        // month without leading zeros.
        dialog.updateDate(2027, 2, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.idle(100);
        assertEquals("5-3-2027", date.getText().toString());
    }

    @Test
    public void swapExchangesStationsAndSearches() throws Exception {
        Ui.pickStation(activity, from, "pu", "Pune");
        Ui.pickStation(activity, to, "ne", "New Delhi");
        // With both fields set, swap exchanges texts and tags and then runs a search.
        activity.findViewById(R.id.layoutSwap).performClick();
        assertEquals("New Delhi", from.getText().toString());
        assertEquals("NDLS", ((Station.StationsBean) from.getTag()).getCode());
        assertEquals("Pune", to.getText().toString());
        assertEquals("PUNE", ((Station.StationsBean) to.getTag()).getCode());
        TextView message = activity.findViewById(R.id.tvMessage);
        AppHost.waitFor(() -> message.getText().length() > 0);
        // A non-empty message proves the search ran; this pair yields no trains.
        assertEquals("0 trains found", message.getText().toString());
    }

    @Test
    public void swapWithOneStationMovesItAndDoesNotSearch() throws Exception {
        Ui.pickStation(activity, from, "pu", "Pune");
        // With only From set, swap moves Pune to To and clears From's text and tag; a second swap
        // moves it back.
        activity.findViewById(R.id.layoutSwap).performClick();
        assertEquals("Pune", to.getText().toString());
        assertEquals("", from.getText().toString());
        assertNull(from.getTag());
        activity.findViewById(R.id.layoutSwap).performClick();
        assertEquals("Pune", from.getText().toString());
        assertEquals("", to.getText().toString());
        assertNull(to.getTag());
        // The pause gives any search that started time to post a message; the message stays empty,
        // so none ran.
        Thread.sleep(300);
        Ui.idle(300);
        assertEquals("", ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString());
    }
}
