/*
 * Groups static helpers with no state: the alphabet used as station queries, today's date and a
 * time comparison against the device clock in the default locale and time zone, relative-time
 * text, building a SearchHistory from two stations, and small view tasks for the snackbar and the
 * keyboard.
 */
package mytrain.com.mytrain.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.mvvm.model.Station;

/**
 * Small helpers shared by the screens.
 */
public class AppUtils {

    /**
     * The letters A to Z, one station query each.
     */
    public static List<String> getAlpahabets() {
        List<String> letters = new ArrayList<>();
        // A char loop from 'A' to 'Z' gives 26 one-letter strings.
        for (char c = 'A'; c <= 'Z'; c++) {
            letters.add(String.valueOf(c));
        }
        return letters;
    }

    /**
     * Today as dd-MM-yyyy.
     */
    public static String getCurrentDate() {
        // A new SimpleDateFormat is made on each call, so callers on different threads never share
        // one; that class does not support shared use.
        return new SimpleDateFormat(AppConstants.DATE_FORMAT_DD_MM_YYYY, Locale.getDefault()).format(new Date());
    }

    /**
     * 1 when the "HH:MM" time is still to come today, 0 when it has passed.
     */
    public static int compareTime(String time) {
        Calendar now = Calendar.getInstance();
        String[] parts = time.split(":");
        // Converts to minutes since midnight: "14:05" gives 845. At 13:30 (810) the result is 1,
        // and at 14:05 itself it is 0, because an equal time counts as passed.
        int minutes = Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        return minutes > now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) ? 1 : 0;
    }

    /**
     * How long ago the given moment was, e.g. "5 minutes ago".
     */
    public static String getDisplayableTime(long millis) {
        // MINUTE_IN_MILLIS is the finest unit, so a moment less than a minute old still reads in
        // minutes, as "0 minutes ago".
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * The id is left at 0 so that Room assigns one on insert. millis records when the object was
     * made, while date is stored as given.
     */
    public static SearchHistory getCurrentHistoryObj(Station.StationsBean from, Station.StationsBean to, String date) {
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setMillis(System.currentTimeMillis());
        searchHistory.setSearch_date(date);
        searchHistory.setFromName(from.getName());
        searchHistory.setFromCode(from.getCode());
        searchHistory.setToName(to.getName());
        searchHistory.setToCode(to.getCode());
        return searchHistory;
    }

    public static void showSnackMessage(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Hides the soft keyboard of the activity's focused view, if any.
     */
    public static void dismissKeyBoard(Context context) {
        // context must be an Activity or the cast fails. With no focused view there is no window
        // token to hide from, so nothing happens.
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
