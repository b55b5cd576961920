package mytrain.com.mytrain.constants;

public class WebConstants {

    /**
     * Base URL; keep the trailing slash so appended paths join correctly.
     */
    public static final String END_POINT = "http://api.railwayapi.com/v2/";

}
