/*
 * Shared constants: numeric codes that tell views and click kinds apart, bundle key strings, and a
 * day-month-year date pattern.
 */
package mytrain.com.mytrain.constants;

public class AppConstants {
    public static final String API_KEY = "YOUR_API_KEY";
    public static final int FROM_VIEW = 1;
    public static final int TO_VIEW = 2;
    public static final int CLICK_TRAIN_ROW = 2;
    public static final int CLICK_FIND_AGAIN = 1;

    public static final String TRAIN_BEAN = "TRAIN_BEAN";
    public static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    /**
     * Two-digit day and month and four-digit year, separated by hyphens.
     */
    public static final String DATE_FORMAT_DD_MM_YYYY = "dd-MM-yyyy";
}
