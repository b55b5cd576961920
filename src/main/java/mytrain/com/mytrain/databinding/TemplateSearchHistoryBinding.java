/*
 * Binds a SearchHistoryBindingViewModel to the template_search_history layout. Four TextViews show
 * the model's strings, and the tvFindAgain LinearLayout receives the click listener returned by
 * onClickSearch. deleteIcon, viewBackground and viewForeground are only exposed as fields; no
 * model value is bound to them. setViewModel or a model change notice sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and rewrites every bound
 * view from the model. The static inflate and bind methods create instances and check the root tag
 * against this layout.
 */
package mytrain.com.mytrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mytrain.com.mytrain.BR;
import mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel;

public class TemplateSearchHistoryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The other views are found through binding tags, so this table lists only the views that
     * carry none.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views are located by resource id rather than by binding tag. Each value is
        // the view's slot in the mapped array and matches the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(mytrain.com.mytrain.R.id.view_background, 6);
        sViewsWithIds.put(mytrain.com.mytrain.R.id.delete_icon, 7);
        sViewsWithIds.put(mytrain.com.mytrain.R.id.view_foreground, 8);
    }

    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView tvAgo;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final LinearLayout tvFindAgain;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final RelativeLayout viewBackground;
    @NonNull
    public final RelativeLayout viewForeground;
    /**
     * The root FrameLayout at slot 0. The shown code only clears its tag.
     */
    @NonNull
    private final FrameLayout mboundView0;
    private SearchHistoryBindingViewModel mViewModel;
    // 0x1L: view model changed, 0x2L: full rebind
    private long mDirtyFlags = -1L;

    public TemplateSearchHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Nine slots in all: 0 to 5 are tagged views, and 6 to 8 come from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // The id-table views at slots 6 to 8 are captured without resetting their tags.
        this.deleteIcon = (ImageView)bindings[7];
        this.mboundView0 = (FrameLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgo = (TextView)bindings[5];
        this.tvAgo.setTag(null);
        this.tvDate = (TextView)bindings[3];
        this.tvDate.setTag(null);
        this.tvFindAgain = (LinearLayout)bindings[4];
        this.tvFindAgain.setTag(null);
        this.tvFrom = (TextView)bindings[1];
        this.tvFrom.setTag(null);
        this.tvTo = (TextView)bindings[2];
        this.tvTo.setTag(null);
        this.viewBackground = (RelativeLayout)bindings[6];
        this.viewForeground = (RelativeLayout)bindings[8];
        setRootTag(root);
        // Schedules the first full bind. Until a model is set, the texts bind to null and the
        // click listener to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags instead of ORing. Since executeBindings masks with 0x3, either
            // bit gives the same full rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // viewModel is the only accepted variable. Others return false unchanged.
            case BR.viewModel :
                setViewModel((mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel ViewModel) {
        // Attaches the change listener to this model as local field 0, the id onFieldChange
        // switches on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, then asks for a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only the view model registered at slot 0 is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel ViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true, which prompts a rebind. Notices
        // for any other field id return false and change nothing.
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
        // Reading and zeroing under one lock means a flag set on another thread after this point
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchDate = null;
        java.lang.String viewModelFromName = null;
        android.view.View.OnClickListener viewModelOnClickSearch = null;
        java.lang.String viewModelSearchedOn = null;
        mytrain.com.mytrain.ui.history.binding.SearchHistoryBindingViewModel viewModel = mViewModel;
        java.lang.String viewModelToName = null;

        // Any set bit triggers a full read. For example, a snapshot of 0x2 | 0x1 = 0x3 masked with
        // 0x3 gives 0x3, which is nonzero. A null model leaves all five locals null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSearchDate = viewModel.getSearchDate();
                viewModelFromName = viewModel.getFromName();
                // onClickSearch is called on every pass, so whatever listener it returns is
                // installed afresh on each rebind.
                viewModelOnClickSearch = viewModel.onClickSearch();
                viewModelSearchedOn = viewModel.getSearchedOn();
                viewModelToName = viewModel.getToName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvAgo, viewModelSearchedOn);
            TextViewBindingAdapter.setText(this.tvDate, viewModelSearchDate);
            // With a null model the listener set here is null, so tvFindAgain is left with no
            // click handler.
            this.tvFindAgain.setOnClickListener(viewModelOnClickSearch);
            TextViewBindingAdapter.setText(this.tvFrom, viewModelFromName);
            TextViewBindingAdapter.setText(this.tvTo, viewModelToName);
        }
    }
    @NonNull
    public static TemplateSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (mytrain.com.mytrain.databinding.TemplateSearchHistoryBinding)android.databinding.DataBindingUtil.<mytrain.com.mytrain.databinding.TemplateSearchHistoryBinding>inflate(inflater, mytrain.com.mytrain.R.layout.template_search_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TemplateSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, and routes through bind so the tag check runs.
        return bind(inflater.inflate(mytrain.com.mytrain.R.layout.template_search_history, null, false), bindingComponent);
    }
    @NonNull
    public static TemplateSearchHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TemplateSearchHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's marker, or is missing, raises a
        // RuntimeException that quotes the tag it found.
        if (!"layout/template_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new mytrain.com.mytrain.databinding.TemplateSearchHistoryBinding(bindingComponent, view);
    }
}
