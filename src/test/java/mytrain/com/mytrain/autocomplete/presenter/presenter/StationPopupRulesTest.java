/*
 * Checks the station autocomplete rules in isolation. A presenter is wired to a fake query
 * callback that records each query it receives and always answers with the same three stations.
 * Typed text is then fed to it to see which queries reach the callback and how many rows remain. A
 * second test drives the popup policy directly with empty and typed text.
 */
package mytrain.com.mytrain.autocomplete.presenter.presenter;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mytrain.com.mytrain.autocomplete.presenter.policy.SimplePolicy;
import mytrain.com.mytrain.listeners.QueryCallBack;
import mytrain.com.mytrain.mvvm.model.Station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The station popup's rules: when it asks the database, how it narrows, when it opens and closes. */
@RunWith(RobolectricTestRunner.class)
public class StationPopupRulesTest {

    /**
     * Every query the presenter forwards to the callback, in order; the asserts read it through
     * toString, so "[N, M]" means two lookups.
     */
    private final List<String> asked = new ArrayList<>();
    private final StationNamePresenter presenter = new StationNamePresenter(1, RuntimeEnvironment.getApplication(), new QueryCallBack() {
        @Override
        public void onQuery(StationNamePresenter.Adapter adapter, String query) {
            asked.add(query);
            // The answer ignores the query, so any narrowing the tests see comes from the
            // presenter filtering this stored list.
            List<Station.StationsBean> stations = new ArrayList<>();
            for (String name : new String[]{"Nagpur", "Nasik Road", "New Delhi"}) {
                Station.StationsBean station = new Station.StationsBean();
                station.setName(name);
                stations.add(station);
            }
            adapter.setRawData(stations);
            adapter.setData(stations);
        }

        @Override
        public void onSelected(int textType) {
        }
    });

    @Test
    public void newFirstLetterAsksAndLaterLettersNarrowTheStoredList() {
        StationNamePresenter.Adapter adapter = (StationNamePresenter.Adapter) presenter.instantiateAdapter();
        presenter.onQuery("N");
        presenter.onQuery("Na");
        // "Na" matches Nagpur and Nasik Road but not New Delhi, hence 2; "Nas" then leaves only
        // Nasik Road.
        assertEquals(2, adapter.getItemCount());
        presenter.onQuery("Nas");
        assertEquals(1, adapter.getItemCount());
        // Only the first letter was sent to the callback; "Na" and "Nas" were served without
        // asking again.
        assertEquals("[N]", asked.toString());
        // A different first letter asks again, and only that letter is sent.
        presenter.onQuery("Mu");
        assertEquals("[N, M]", asked.toString());
        // The test expects a blank query to drop the stored list, so typing "Mu" afterwards asks
        // for "M" a second time.
        presenter.onQuery(" ");
        presenter.onQuery("Mu");
        assertEquals("[N, M, M]", asked.toString());
    }

    @Test
    public void policyOpensOnTextWhenAllowedAndClosesOnlyWhenEmptied() {
        SimplePolicy policy = new SimplePolicy();
        SpannableString empty = new SpannableString(""), typed = new SpannableString("Na");
        // The cursor is passed as the text length, as it would be after typing.
        assertTrue(policy.shouldShowPopup(typed, 2));
        assertFalse(policy.shouldShowPopup(empty, 0));
        assertFalse(policy.shouldDismissPopup(typed, 2));
        assertTrue(policy.shouldDismissPopup(empty, 0));
        assertEquals("Na", policy.getQuery(typed).toString());
        // With showing turned off, even typed text no longer opens the popup.
        policy.setShowPopUp(false);
        assertFalse(policy.shouldShowPopup(typed, 2));
    }
}
