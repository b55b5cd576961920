/*
 * Starts the app and checks the stations it stores: exactly thirteen, with distinct codes, and
 * names in order within each run that shares a first letter.
 */
package mytrain.com.mytrain.service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import host.AppHost;
import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.mvvm.model.Station;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FetchStationsServiceTest {

    @Test
    public void startDownloadsEveryStationSortedPerLetter() throws Exception {
        AppHost.start();
        List<Station.StationsBean> stored = App.getApp().getDb().stationDao().getStations();
        // The TreeSet sorts the codes and merges duplicates. Thirteen stored rows giving thirteen
        // codes therefore means no code repeats.
        Set<String> codes = new TreeSet<>();
        for (int i = 0; i < stored.size(); i++) {
            Station.StationsBean station = stored.get(i);
            codes.add(station.getCode());
            // Only neighbours with the same first letter are compared, so order across letters is
            // not checked. For example, Nagpur before Nasik Road is checked, but N against M is
            // not.
            if (i > 0 && stored.get(i - 1).getName().charAt(0) == station.getName().charAt(0)) {
                assertTrue(stored.get(i - 1).getName() + " before " + station.getName(),
                        stored.get(i - 1).getName().compareTo(station.getName()) < 0);
            }
        }
        assertEquals(13, stored.size());
        assertEquals("[AGC, BPL, BRC, HWH, JHS, KOTA, MAO, MMCT, NDLS, NGP, NK, PUNE, ST]", codes.toString());
    }
}
