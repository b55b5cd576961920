/*
 * Shows the pager adapter's pages in a ViewPager linked to the TabLayout, then starts the station
 * fetch service. As the click callback it handles two click types: a find-again click on a past
 * search selects the first tab and hands the search to the pager adapter, and a train-row click
 * parcels the train and opens LiveRouteActivity with it.
 */
package mytrain.com.mytrain.ui.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.mvvm.model.TrainBetween;
import mytrain.com.mytrain.service.FetchStationsService;
import mytrain.com.mytrain.ui.home.adapter.SectionsPagerAdapter;
import mytrain.com.mytrain.ui.liveroute.LiveRouteActivity;
import mytrain.com.mytrain.utils.ScreenUtils;

/**
 * Launcher screen: the Check Train and History tabs. It fetches the stations on start and routes
 * the clicks of both tabs.
 */
public class HomeActivity extends AppCompatActivity implements ItemClickCallBack {

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mViewPager = findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
        // Runs on every creation, a rotation included, so the fetch is started again each time.
        FetchStationsService.startActionGetStations(this);
    }

    @Override
    public void onItemClicked(int clickType, Object item) {
        // Click types other than these two are ignored.
        switch (clickType) {
            case AppConstants.CLICK_FIND_AGAIN:
                mViewPager.setCurrentItem(0);
                mSectionsPagerAdapter.doHistorySearch((SearchHistory) item);
                break;
            case AppConstants.CLICK_TRAIN_ROW:
                Bundle bundle = new Bundle();
                // The item must be a TrainsBean. It crosses as a Parcelable, so the receiver gets
                // a copy built by the parcel constructor, whose stations hold only a name and a
                // code.
                bundle.putParcelable(AppConstants.TRAIN_BEAN, (TrainBetween.TrainsBean) item);
                ScreenUtils.startActivity(this, LiveRouteActivity.class, bundle);
                break;
        }
    }
}
