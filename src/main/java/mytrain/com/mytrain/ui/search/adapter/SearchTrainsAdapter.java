/*
 * Backs a list of TrainData items with two row kinds, title rows and train rows, told apart by
 * each item's mode. The mode is used as the view type, and the view type picks both the row's
 * layout and the view model built for it. Train rows wrap the item's nested train, while title
 * rows wrap the item itself. The list is kept by reference, and setData swaps it without any
 * refresh call here.
 */
package mytrain.com.mytrain.ui.search.adapter;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.base.BaseAdapter;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.TrainData;
import mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel;
import mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel;

public class SearchTrainsAdapter extends BaseAdapter {
	private Context context;
	private ItemClickCallBack itemClickCallBack;
	/**
	 * Shared with the caller, not copied; getItemCount and every lookup read it, so a null list
	 * throws on first use.
	 */
	private List<TrainData> trainBetweenList = null;

	public SearchTrainsAdapter(Context context, ItemClickCallBack listener, List<TrainData> trainBetweenList) {
		this.context = context;
		this.itemClickCallBack = listener;
		this.trainBetweenList = trainBetweenList;
	}

	@Override
	public BaseObservable getDataAtPosition(MyViewHolder holder, int position) {
		if (holder.getItemViewType() == TrainData.MODE_TITLE) {
			return new TrainsTitleBindingViewModel(context, itemClickCallBack, trainBetweenList.get(position));
		} else if (holder.getItemViewType() == TrainData.MODE_TRAIN) {
			return new TrainsBindingViewModel(context, itemClickCallBack, trainBetweenList.get(position).getTrainBetween());
		}
		// A mode other than the two known ones gets no view model.
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the item's mode, MODE_TITLE or MODE_TRAIN.
		TrainData trainData = trainBetweenList.get(position);
		return trainData.getMode();
	}

	@Override
	public int getLayoutIdForType(int viewType) {
		if (viewType == TrainData.MODE_TITLE) {
			return R.layout.template_title;
		} else if (viewType == TrainData.MODE_TRAIN) {
			return R.layout.template_train;
		}
		// Unknown view types get 0, which is never a valid layout resource id.
		return 0;
	}

	@Override
	public ItemClickCallBack getViewEventListener() {
		return itemClickCallBack;
	}

	@Override
	public int getItemCount() {
		return trainBetweenList.size();
	}

	/**
	 * Only the reference changes; nothing here tells the list view to redraw, so the old rows stay
	 * until something else triggers a refresh.
	 */
	public void setData(List<TrainData> trainBetweens) {
		this.trainBetweenList = trainBetweens;
	}

}
