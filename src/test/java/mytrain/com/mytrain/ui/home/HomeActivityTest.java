/*
 * Starts the home screen and checks that it shows two tabs, Check Train then History, and today's
 * date in the date field.
 */
package mytrain.com.mytrain.ui.home;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import host.AppHost;
import mytrain.com.mytrain.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsBothTabsAndTodaysDate() throws Exception {
        HomeActivity activity = AppHost.start().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Check Train", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());
        TextView date = activity.findViewById(R.id.tvDatePicker);
        // The pattern pads day and month, so the third of May shows as 03-05, unlike a date picked
        // in the dialog. The check assumes the clock does not pass midnight between start and
        // assert.
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), date.getText().toString());
    }
}
