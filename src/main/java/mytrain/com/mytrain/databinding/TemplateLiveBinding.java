/*
 * Binds a LiveRouteBindingViewModel to the template_live layout. Seven TextViews get the model's
 * strings and the inner LinearLayout gets its background drawable. The constructor finds the views
 * once. After that, setViewModel or a change notice from the model sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and copies every model
 * value onto the views. The static inflate and bind methods build an instance, and the root view's
 * tag must name this layout.
 */
package mytrain.com.mytrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mytrain.com.mytrain.BR;
import mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel;

public class TemplateLiveBinding extends ViewDataBinding {
    /**
     * No included layouts and no id lookup table, so each view used here is reached through the
     * binding tags the layout carries.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView delay;
    @NonNull
    public final TextView stationName;
    @NonNull
    public final TextView stationNumber;
    @NonNull
    public final TextView tvArrivalTime;
    @NonNull
    public final TextView tvDay;
    @NonNull
    public final TextView tvDepartTime;
    @NonNull
    public final TextView tvDistance;
    /**
     * Receives the model's background drawable rather than text.
     */
    @NonNull
    public final LinearLayout viewForeground;
    /**
     * The root LinearLayout sits at slot 0 of the mapped array. The shown code uses it only to
     * clear its tag in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private LiveRouteBindingViewModel mViewModel;
    // 0x1L: view model changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public TemplateLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree and returns 9 slots, one per bound view, indexed by the
        // numbers in the casts below. Each setTag(null) clears the binding tag once its view has
        // been captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.delay = (TextView)bindings[4];
        this.delay.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.stationName = (TextView)bindings[3];
        this.stationName.setTag(null);
        this.stationNumber = (TextView)bindings[2];
        this.stationNumber.setTag(null);
        this.tvArrivalTime = (TextView)bindings[8];
        this.tvArrivalTime.setTag(null);
        this.tvDay = (TextView)bindings[5];
        this.tvDay.setTag(null);
        this.tvDepartTime = (TextView)bindings[7];
        this.tvDepartTime.setTag(null);
        this.tvDistance = (TextView)bindings[6];
        this.tvDistance.setTag(null);
        this.viewForeground = (LinearLayout)bindings[1];
        this.viewForeground.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. A fresh instance with no model yet ends up with null text
        // in every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them. executeBindings treats both low bits
            // alike, so the result is the same full rewrite of every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass clears the flags, and true
            // again after any setViewModel call or model change notice.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // viewModel is the only variable this layout accepts. Any other id returns false and is
            // ignored.
            case BR.viewModel :
                setViewModel((mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel ViewModel) {
        // Moves the change listener onto this model under local field id 0, the id that
        // onFieldChange routes on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then requests a
        // rebind so the views catch up.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only local field 0, the registered view model, is watched. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel ViewModel, int fieldId) {
        // A notice with fieldId 0 marks the model dirty and returns true, which lets the base
        // class schedule a rebind. Other field ids return false and leave the views untouched.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen in one locked step. A flag set on another thread after the
        // snapshot stays in mDirtyFlags and drives the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDelay = null;
        java.lang.String viewModelATime = null;
        java.lang.String viewModelDTime = null;
        java.lang.String viewModelDay = null;
        android.graphics.drawable.ColorDrawable viewModelMainBg = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDistance = null;
        java.lang.String viewModelNumber = null;
        mytrain.com.mytrain.ui.liveroute.viewbinding.LiveRouteBindingViewModel viewModel = mViewModel;

        // Any dirty bit causes a full read. For example, after construction and setViewModel the
        // snapshot is 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so all eight getters run once.
        // With a null model every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelDelay = viewModel.getDelay();
                viewModelATime = viewModel.getATime();
                viewModelDTime = viewModel.getDTime();
                viewModelDay = viewModel.getDay();
                viewModelMainBg = viewModel.getMainBg();
                viewModelName = viewModel.getName();
                viewModelDistance = viewModel.getDistance();
                viewModelNumber = viewModel.getNumber();
            }
        }
        // Every view is rewritten on each pass. With a null model all texts become null and the
        // background drawable is set to null, which blanks the row.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.delay, viewModelDelay);
            TextViewBindingAdapter.setText(this.stationName, viewModelName);
            TextViewBindingAdapter.setText(this.stationNumber, viewModelNumber);
            TextViewBindingAdapter.setText(this.tvArrivalTime, viewModelATime);
            TextViewBindingAdapter.setText(this.tvDay, viewModelDay);
            TextViewBindingAdapter.setText(this.tvDepartTime, viewModelDTime);
            TextViewBindingAdapter.setText(this.tvDistance, viewModelDistance);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.viewForeground, viewModelMainBg);
        }
    }
    @NonNull
    public static TemplateLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (mytrain.com.mytrain.databinding.TemplateLiveBinding)android.databinding.DataBindingUtil.<mytrain.com.mytrain.databinding.TemplateLiveBinding>inflate(inflater, mytrain.com.mytrain.R.layout.template_live, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateLiveBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateLiveBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then passes the result through bind, so the
        // tag check there applies.
        return bind(inflater.inflate(mytrain.com.mytrain.R.layout.template_live, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateLiveBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateLiveBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must be exactly this layout's marker. A view from another layout, or one
        // with no tag, fails here with a RuntimeException that shows the tag it found.
        if (!"layout/template_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new mytrain.com.mytrain.databinding.TemplateLiveBinding(bindingComponent, view);
    }
}
