/*
 * Lets a subclass describe a list through three answers: the layout for each view type, the view
 * model for each position and a click listener, while this class inflates and binds the rows.
 * onCreateViewHolder inflates through DataBindingUtil so the holder can keep the binding, and
 * onBindViewHolder asks for the view model and has the holder set it as the layout's viewModel
 * variable.
 */
package mytrain.com.mytrain.base;

import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import mytrain.com.mytrain.BR;
import mytrain.com.mytrain.listeners.ItemClickCallBack;

/**
 * A list adapter whose rows are data-binding layouts: each row's layout comes from
 * getLayoutIdForType and its view model, bound as BR.viewModel, from getDataAtPosition.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {

    public abstract BaseObservable getDataAtPosition(MyViewHolder holder, int position);

    public abstract int getLayoutIdForType(int viewType);

    public abstract ItemClickCallBack getViewEventListener();

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; attaching here as
        // well would give the view a parent twice.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutIdForType(viewType), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(getDataAtPosition(holder, position));
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(BaseObservable viewModel) {
            binding.setVariable(BR.viewModel, viewModel);
            // Applies the new view model at once instead of on the next frame, so a recycled row
            // does not briefly show the previous item's values.
            binding.executePendingBindings();
        }
    }
}
