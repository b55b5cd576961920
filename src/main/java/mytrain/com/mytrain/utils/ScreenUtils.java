package mytrain.com.mytrain.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import mytrain.com.mytrain.constants.AppConstants;

/**
 * Screen Manager used for switching between different screens and sending data from one screen to other
 */
public class ScreenUtils {

    /**
     * Starting the given activity class
     *
     * @param actContext     context which launch this activity
     * @param activityToMove the activity class which needs to be launched
     * @param extras         data bundle which will send to next screen
     **/
    public static void startActivity(Context actContext, Class activityToMove, Bundle extras) {
        Intent launchIntent = new Intent(actContext, activityToMove);
        // The whole bundle travels under the single key BUNDLE_EXTRA, so the next screen must
        // read its data with that key.
        launchIntent.putExtra(AppConstants.BUNDLE_EXTRA, extras);
        actContext.startActivity(launchIntent);
    }

}
