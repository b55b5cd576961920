package mytrain.com.mytrain.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import mytrain.com.mytrain.base.BaseFragment;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.ui.history.HistoryFragment;
import mytrain.com.mytrain.ui.search.SearchFragment;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {
    private HistoryFragment historyFragment = null;
    private SearchFragment searchFragment = null;

    public SectionsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Each call creates a new fragment. Positions other than 0 and 1 return null; getCount keeps
     * positions within that range.
     */
    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        BaseFragment fragment;
        switch (position) {
            case 0:
                searchFragment = new SearchFragment();
                fragment = searchFragment;
                break;
            case 1:
                historyFragment = new HistoryFragment();
                fragment = historyFragment;
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    /**
     * Keeps the search page that the pager shows, whether getItem created it or the fragment
     * manager restored it, so doHistorySearch targets it.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        if (position == 0) {
            searchFragment = (SearchFragment) fragment;
        }
        return fragment;
    }

    /**
     * Does nothing until the pager has set up the search page at position 0.
     */
    public void doHistorySearch(SearchHistory searchHistory){
        if(searchFragment!=null){
            searchFragment.onItemClicked(AppConstants.CLICK_FIND_AGAIN,searchHistory);
        }
    }

    @Override
    public int getCount() {
        // Show 2 total pages.
        return 2;
    }

    /**
     * Titles follow the same order as getItem.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Check Train";
            case 1:
                return "History";
            case 2:
                return "SECTION 3";
        }
        return null;
    }
}
