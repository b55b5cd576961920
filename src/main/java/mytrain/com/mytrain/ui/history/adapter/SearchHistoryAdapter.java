/*
 * Supplies SearchHistory entries to BaseAdapter, which asks it for a layout and a bindable object
 * for each row. Each bind wraps the entry in a new SearchHistoryBindingViewModel that carries the
 * click callback. The list is held by reference: setData replaces it, removeItem and restoreItem
 * edit it in place, and each sends the matching change notification.
 */
package mytrain.com.mytrain.ui.history.adapter;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.base.BaseAdapter;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel;

public class SearchHistoryAdapter extends BaseAdapter {

  private Context context;
  private ItemClickCallBack itemClickCallBack;
  private List<SearchHistory> searchHistories;

  public SearchHistoryAdapter(Context context, ItemClickCallBack itemClickCallBack,
      List<SearchHistory> searchHistories) {
    this.context = context;
    this.itemClickCallBack = itemClickCallBack;
    this.searchHistories = searchHistories;
  }

  @Override public BaseObservable getDataAtPosition(MyViewHolder holder, int position) {
    // Builds a new binding object on every bind, and position must lie within the current list.
    return new SearchHistoryBindingViewModel(context, itemClickCallBack, searchHistories.get(position));
  }

  @Override public int getLayoutIdForType(int viewType) {
    // Every view type uses the same row layout.
    return R.layout.template_search_history;
  }

  @Override public ItemClickCallBack getViewEventListener() {
    return itemClickCallBack;
  }

  @Override public int getItemCount() {
    // Reads the size of whatever list setData last stored, so a null list there makes this call
    // throw.
    return searchHistories.size();
  }

  public void setData(List<SearchHistory> searchHistories) {
    this.searchHistories = searchHistories;
    notifyDataSetChanged();
  }

  public List<SearchHistory> getData(){
    return searchHistories;
  }

  public void removeItem(int position) {
    // position must be between 0 and size minus 1, and the stored list must allow removal.
    searchHistories.remove(position);
    notifyItemRemoved(position);
  }

  public void restoreItem(SearchHistory item, int position) {
    // Accepts positions 0 through size. For example, restoring at 2 in a three-item list puts the
    // item third and pushes the old third item to fourth.
    searchHistories.add(position, item);
    notifyItemInserted(position);
  }
}
