/*
 * Takes the train from the intent's bundle extra and shows LiveRouteFragment for it as the
 * activity's whole content. The fragment is added only on first creation; after a rotation the
 * fragment manager restores the existing one, and replacing again would build a second instance.
 */
package mytrain.com.mytrain.ui.liveroute;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.TrainBetween;

/**
 * Live route screen: hosts LiveRouteFragment for the train passed under TRAIN_BEAN.
 */
public class LiveRouteActivity extends AppCompatActivity implements ItemClickCallBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getBundleExtra(AppConstants.BUNDLE_EXTRA);
            // The bundle extra must be present, because getBundleExtra gives null when it is
            // missing.
            TrainBetween.TrainsBean trainsBean = extras.getParcelable(AppConstants.TRAIN_BEAN);
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, LiveRouteFragment.getInstance(trainsBean))
                    .commit();
        }
    }

    @Override
    public void onItemClicked(int clickType, Object item) {
    }
}
