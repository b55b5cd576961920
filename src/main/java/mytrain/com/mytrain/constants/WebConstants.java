/*
 * Holds the base URL for the web API, which ends in a slash so relative paths can be appended to
 * it.
 */
package mytrain.com.mytrain.constants;

public class WebConstants {

    public static final String END_POINT = "https://api.railwayapi.com/v2/";

}
