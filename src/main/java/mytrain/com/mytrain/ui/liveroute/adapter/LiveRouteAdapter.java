/*
 * Feeds LiveStatus route stops into the shared BaseAdapter. For each position it builds a fresh
 * LiveRouteBindingViewModel around that stop and the selected train. Every row uses the
 * template_live layout, whatever its view type.
 */
package mytrain.com.mytrain.ui.liveroute.adapter;

import android.content.Context;
import android.databinding.BaseObservable;

import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.base.BaseAdapter;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.mvvm.model.TrainBetween;
import mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel;

public class LiveRouteAdapter extends BaseAdapter {

    private List<LiveStatus.RouteBean> data;
    private Context context;
    private ItemClickCallBack itemClickCallBack;
    private TrainBetween.TrainsBean trainsBean;

    public LiveRouteAdapter(Context context, List<LiveStatus.RouteBean> data, TrainBetween.TrainsBean trainsBean, ItemClickCallBack itemClickCallBack) {
        this.context = context;
        this.data = data;
        this.trainsBean = trainsBean;
        this.itemClickCallBack = itemClickCallBack;
    }

    @Override
    public BaseObservable getDataAtPosition(MyViewHolder holder,int position) {
        // A new binding model is made on every bind instead of being cached, so a row reflects the
        // list as it is at bind time.
        return new LiveRouteBindingViewModel(context,trainsBean,itemClickCallBack,data.get(position));
    }

    @Override
    public int getLayoutIdForType(int viewType) {
        return R.layout.template_live;
    }

    @Override
    public ItemClickCallBack getViewEventListener() {
        return itemClickCallBack;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list was stored last: the constructor's list until setData replaces it.
        return data.size();
    }

    /**
     * Stores the caller's list reference as given and redraws every row, so later changes to that
     * list show on the next bind.
     */
    public void setData(List<LiveStatus.RouteBean> myDataset) {
        data = myDataset;
        notifyDataSetChanged();
    }
}
