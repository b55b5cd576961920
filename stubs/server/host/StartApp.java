/*
 * The app's start in its host: Robolectric plays Android, AppHost the rest of the host, and
 * railapi.RailApiServer the railway API. Run with: mvn -B test -Dtest=StartApp
 * It starts the launcher activity, lets the station download run, and prints what the screen shows.
 */
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<HomeActivity> app = AppHost.start();
        System.out.println("=== stations stored: " + App.getApp().getDb().stationDao().getStations().size());
        System.out.println("=== screen:\n" + AppHost.describe(app.get().getWindow().getDecorView()));
    }
}
