/*
 * Turns one SearchHistory record into display strings and a click handler for a data-bound history
 * row. Each getter reads the wrapped record at call time. A click hands that same record back
 * through the injected ItemClickCallBack.
 */
package mytrain.com.mytrain.ui.history.binding;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.utils.AppUtils;

public class SearchHistoryBindingViewModel extends BaseObservable {
    private Context context;
    private SearchHistory searchHistory;
    private ItemClickCallBack itemClickCallBack;

    public SearchHistoryBindingViewModel(Context context, ItemClickCallBack itemClickCallBack, SearchHistory searchHistory){
        this.context = context;
        this.itemClickCallBack = itemClickCallBack;
        this.searchHistory = searchHistory;
    }

   /**
    * Joins the name and the code with " - ", so name X and code XY give "X - XY"; getToName builds
    * the destination the same way.
    */
   public String getFromName(){
        return searchHistory.getFromName()+" - "+searchHistory.getFromCode();
   }
    public String getToName(){
        return searchHistory.getToName()+" - "+searchHistory.getToCode();
    }

    /**
     * Formats the stored millis through AppUtils, whereas getSearchDate returns the stored date
     * string unchanged.
     */
    public String getSearchedOn(){
        return AppUtils.getDisplayableTime(searchHistory.getMillis());
    }
    public String getSearchDate(){
        return searchHistory.getSearch_date();
    }

    /**
     * Builds a new listener on each call, and each listener keeps this row's record for the
     * callback.
     */
    public View.OnClickListener onClickSearch(){
       return new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                   // Passes CLICK_FIND_AGAIN, the same code SectionsPagerAdapter.doHistorySearch
                   // passes to SearchFragment.onItemClicked.
                   itemClickCallBack.onItemClicked(AppConstants.CLICK_FIND_AGAIN,searchHistory);
               }
       };
    }
}
