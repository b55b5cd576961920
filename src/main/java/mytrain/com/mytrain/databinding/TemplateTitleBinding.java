/*
 * Binds a TrainsTitleBindingViewModel to the template_title layout and shows its title in the
 * single TextView field stationNumber. The constructor maps the two views of the layout.
 * setViewModel or a model change notice sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the flags and writes the current title, or null when there
 * is no model. The static inflate and bind methods create instances once the root tag matches this
 * layout.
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
import mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel;

public class TemplateTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table, so both views are reached through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView stationNumber;
    /**
     * The root LinearLayout at slot 0. The shown code only clears its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;
    private TrainsTitleBindingViewModel mViewModel;
    // 0x1L: view model changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public TemplateTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Only two slots: 0 is the root and 1 is the TextView. Each tag is cleared once its view
        // is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.stationNumber = (TextView)bindings[1];
        this.stationNumber.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which writes null text until a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing. Both bits lead to the same single setText in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // viewModel sets the view model. Any other id returns false.
            case BR.viewModel :
                setViewModel((mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel ViewModel) {
        // Registers for the model's change notices as local field 0, which onFieldChange routes
        // on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then requests a rebind so the title refreshes.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0, the view model, is observed. Anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the binding dirty and returns true so a rebind is scheduled. Other field
        // ids return false.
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
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a flag raised on another thread after the snapshot
        // stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        mytrain.com.mytrain.ui.search.viewbinding.TrainsTitleBindingViewModel viewModel = mViewModel;

        // For example, after setViewModel the snapshot is 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
        // nonzero, so getTitle is read. With a null model the title stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title is written into the view named stationNumber, and a null title clears it.
            TextViewBindingAdapter.setText(this.stationNumber, viewModelTitle);
        }
    }
    @NonNull
    public static TemplateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (mytrain.com.mytrain.databinding.TemplateTitleBinding)android.databinding.DataBindingUtil.<mytrain.com.mytrain.databinding.TemplateTitleBinding>inflate(inflater, mytrain.com.mytrain.R.layout.template_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below applies.
        return bind(inflater.inflate(mytrain.com.mytrain.R.layout.template_title, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateTitleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, or none, throws
        // a RuntimeException naming the tag it found.
        if (!"layout/template_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new mytrain.com.mytrain.databinding.TemplateTitleBinding(bindingComponent, view);
    }
}
