/*
 * Shows saved searches in a list the user can swipe to delete. The host must implement
 * ItemClickCallBack, which onAttach checks, and that callback is passed to the adapter for item
 * clicks. onViewCreated wires up the RecyclerView, a swipe helper that reports back to this
 * fragment, and a ViewModel whose LiveData replaces the adapter's data on every change. A swipe
 * removes the row from the adapter at once and asks the ViewModel to remove the same entry.
 */
package mytrain.com.mytrain.ui.history;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.base.BaseAdapter;
import mytrain.com.mytrain.base.BaseFragment;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.ui.history.adapter.RecyclerItemTouchHelper;
import mytrain.com.mytrain.ui.history.adapter.SearchHistoryAdapter;
import mytrain.com.mytrain.ui.history.viewmodel.SearchHistoryAndroidViewModel;

/**
 * A simple {@link Fragment} subclass.
 */
public class HistoryFragment extends BaseFragment
    implements LifecycleRegistryOwner, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

  private static final String TAG = HistoryFragment.class.getSimpleName();
  /**
   * Created in the constructor so getLifecycle never returns null, and the LiveData observer is
   * bound to it.
   */
  LifecycleRegistry mLifecycleRegistry;
  private SearchHistoryAdapter searchHistoryAdapter;
  private SearchHistoryAndroidViewModel searchHistoryAndroidViewModel;
  private ItemClickCallBack itemClickCallBack;

  public HistoryFragment() {
    mLifecycleRegistry = new LifecycleRegistry(this);
  }


  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Failing here makes a wrong host crash on attach instead of on the first item click.
    if (context instanceof ItemClickCallBack) {
      itemClickCallBack = (ItemClickCallBack) context;
    } else {
      throw new RuntimeException(
          context.toString() + " must implement ItemClickCallBack");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_history, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    RecyclerView recyclerResults = view.findViewById(R.id.recyclerResults);
    // Starts with an empty list so the RecyclerView can render before the first LiveData value
    // arrives.
    searchHistoryAdapter = new SearchHistoryAdapter(getContext(), itemClickCallBack, new ArrayList<>());
    // With reverseLayout set to true, the first element sits at the bottom and the last element
    // appears at the top.
    RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
    recyclerResults.setLayoutManager(linearLayoutManager);
    recyclerResults.setItemAnimator(new DefaultItemAnimator());
    recyclerResults.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    recyclerResults.setAdapter(searchHistoryAdapter);
    // Turning off nested scrolling stops the list from passing its scroll events to a scrolling
    // parent.
    recyclerResults.setNestedScrollingEnabled(false);
    ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
    // Attaching the helper sends swipe gestures on this list to onSwiped, because this fragment is
    // the listener.
    new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerResults);
    // Scoped to this fragment, so the ViewModel outlives configuration changes but not the
    // fragment itself.
    searchHistoryAndroidViewModel = ViewModelProviders.of(this).get(SearchHistoryAndroidViewModel.class);
    // Each emission hands the LiveData's list straight to the adapter without copying, so later
    // removeItem calls edit that same list.
    searchHistoryAndroidViewModel.getSearchHistoryList().observe(this, searchHistories -> searchHistoryAdapter.setData(searchHistories));
  }

  @Override public LifecycleRegistry getLifecycle() {
    return mLifecycleRegistry;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
    // Only rows using BaseAdapter's shared holder are handled, and any other holder is ignored.
    if (viewHolder instanceof BaseAdapter.MyViewHolder) {
      // the swiped item, also removed from storage below
      final SearchHistory deletedItem = searchHistoryAdapter.getData().get(viewHolder.getAdapterPosition());
      // remove the item from recycler view
      searchHistoryAdapter.removeItem(viewHolder.getAdapterPosition());
      // The adapter is updated first so the row vanishes immediately, and then the ViewModel is
      // given the same object to remove from storage.
      searchHistoryAndroidViewModel.removeItem(deletedItem);
    }
  }
}
