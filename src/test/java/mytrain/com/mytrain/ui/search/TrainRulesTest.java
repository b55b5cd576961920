/*
 * Unit checks of the helpers behind the results list. They cover AppUtils.compareTime for now,
 * midnight and a time just ahead; whole-hour travel time from an HH:mm string; and the text
 * colours a row view model gives each class and weekday. Trains are built from small JSON snippets
 * through Gson, so only the named fields are set.
 */
package mytrain.com.mytrain.ui.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.mvvm.model.TrainBetween;
import mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel;
import mytrain.com.mytrain.utils.AppUtils;

import static org.junit.Assert.assertEquals;

/** The rules that the result list rests on: sections by time, sorting hours, open days and classes. */
@RunWith(RobolectricTestRunner.class)
public class TrainRulesTest {

    /**
     * Gson's fromJson reads leniently, which accepts the unquoted keys and single-quoted strings
     * used below.
     */
    private static TrainBetween.TrainsBean train(String json) {
        return new Gson().fromJson(json, TrainBetween.TrainsBean.class);
    }

    @Test
    public void compareTimeIsOneOnlyForTimesStillToComeToday() {
        LocalTime now = LocalTime.now();
        // A time equal to the current minute gives 0, as does midnight; only later times today
        // give 1.
        assertEquals(0, AppUtils.compareTime(now.toString().substring(0, 5)));
        assertEquals(0, AppUtils.compareTime("00:00"));
        // Skipped near midnight, where adding two minutes wraps: 23:58 plus 2 gives 00:00, which
        // is 0.
        if (now.isBefore(LocalTime.of(23, 57))) {
            assertEquals(1, AppUtils.compareTime(now.plusMinutes(2).toString().substring(0, 5)));
        }
    }

    @Test
    public void travelTimeInHoursKeepsWholeHours() {
        // Minutes are dropped, not rounded, so 05:50 gives 5.
        assertEquals(5, train("{travel_time:'05:50'}").getTravelTimeInHours());
        assertEquals(15, train("{travel_time:'15:02'}").getTravelTimeInHours());
    }

    @Test
    public void onlyOpenClassesAndRunningDaysAreColoured() {
        Context context = RuntimeEnvironment.getApplication();
        // 1A is open and 2A closed; Monday runs and Tuesday does not.
        TrainsBindingViewModel row = new TrainsBindingViewModel(context, null, train(
                "{classes:[{code:'1A',available:'Y'},{code:'2A',available:'N'}],days:[{code:'MON',runs:'Y'},{code:'TUE',runs:'N'}]}"));
        int green = ContextCompat.getColor(context, R.color.colorGreen), grey = ContextCompat.getColor(context, R.color.colorGrey);
        assertEquals(green, row.getA1TextColor());
        assertEquals(grey, row.getA2TextColor());
        // No A3 class is given, and it comes out grey like a closed one.
        assertEquals(grey, row.getA3TextColor());
        // A running day is pink, unlike an open class, which is green.
        assertEquals(ContextCompat.getColor(context, R.color.colorPink), row.getMondayTextColor());
        assertEquals(grey, row.getTuedayTextColor());
    }
}
