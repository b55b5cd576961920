/*
 * Wraps a title-mode list item for data binding and exposes only its title, which is read from the
 * item on each call rather than copied when the wrapper is built.
 */
package mytrain.com.mytrain.ui.search.viewbinding;

import android.content.Context;
import android.databinding.BaseObservable;

import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.TrainData;

public class TrainsTitleBindingViewModel extends BaseObservable {
	private static final String YES = "Y";
	private Context context;
	private TrainData trainData;
	private ItemClickCallBack itemClickCallBack;

	public TrainsTitleBindingViewModel(Context context, ItemClickCallBack itemClickCallBack, TrainData trainData) {
		this.context = context;
		this.itemClickCallBack = itemClickCallBack;
		this.trainData = trainData;
	}

	public String getTitle() {
		return trainData.getTitle();
	}
}
