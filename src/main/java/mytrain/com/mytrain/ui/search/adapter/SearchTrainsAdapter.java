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

/**
 * Holds title rows and train rows in one flat list. The mode of each TrainData picks its row type,
 * and setData swaps in a new list.
 */
public class SearchTrainsAdapter extends BaseAdapter {
	private Context context;
	private ItemClickCallBack itemClickCallBack;
	private List<TrainData> trainBetweenList = null;

	public SearchTrainsAdapter(Context context, ItemClickCallBack listener, List<TrainData> trainBetweenList) {
		this.context = context;
		this.itemClickCallBack = listener;
		this.trainBetweenList = trainBetweenList;
	}

	@Override
	public BaseObservable getDataAtPosition(MyViewHolder holder, int position) {
		if (holder.getItemViewType() == 1) {
			return new TrainsTitleBindingViewModel(context, itemClickCallBack, trainBetweenList.get(position));
		} else if (holder.getItemViewType() == 2) {
			return new TrainsBindingViewModel(context, itemClickCallBack, trainBetweenList.get(position).getTrainBetween());
		}
		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the item's mode: 1 means a title row and 2 means a train row.
		// getLayoutIdForType and getDataAtPosition must use the same two numbers.
		TrainData trainData = trainBetweenList.get(position);
		return trainData.getMode();
	}

	@Override
	public int getLayoutIdForType(int viewType) {
		if (viewType == 1) {
			return R.layout.template_title;
		} else if (viewType == 2) {
			return R.layout.template_train;
		}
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
	 * Only the list reference is replaced, and no change notification is sent here.
	 */
	public void setData(List<TrainData> trainBetweens) {
		this.trainBetweenList = trainBetweens;
	}

}
