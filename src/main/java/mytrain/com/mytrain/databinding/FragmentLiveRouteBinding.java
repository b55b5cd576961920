/*
 * Keeps two variables, trainbeen and viewModel, and a bit mask of which changed. Each setter marks
 * its bit and asks for a rebind, and executeBindings later reads and clears the mask under the
 * lock and writes text only to the views whose source changed. The constructor maps the root's six
 * views into fields by index and marks everything dirty, so the first pass fills all three
 * TextViews. bind accepts only a view whose tag is this layout's root tag. onFieldChange returns
 * false, so changes inside either object are not watched.
 */
package mytrain.com.mytrain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import mytrain.com.mytrain.BR;
import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.mvvm.model.TrainBetween;

/**
 * Binds the live route screen: the train's name and number from trainbeen, the position
 * message from viewModel.
 */
public class FragmentLiveRouteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no expression take slots 4 and 5, after the bound views 0 to
        // 3; mapBindings puts them into the array at these indices.
        sViewsWithIds.put(mytrain.com.mytrain.R.id.recyclerView, 4);
        sViewsWithIds.put(mytrain.com.mytrain.R.id.layoutProgress, 5);
    }

    @NonNull
    public final FrameLayout layoutProgress;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTrainName;
    @NonNull
    public final TextView tvTrainNumber;
    @NonNull
    private final LinearLayout mboundView0;
    private TrainBetween.TrainsBean mTrainbeen;
    private LiveStatus mViewModel;
    // 0x1L: trainbeen changed, 0x2L: viewModel changed, 0x4L: full rebind
    private long mDirtyFlags = -1L;

    public FragmentLiveRouteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root and three TextViews that carry expressions, plus the two id-only
        // views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The tag only let mapBindings find the view, so it is cleared once the view is in its
        // field.
        this.mboundView0.setTag(null);
        this.tvTrainName = (TextView)bindings[1];
        this.tvTrainName.setTag(null);
        this.tvTrainNumber = (TextView)bindings[2];
        this.tvTrainNumber.setTag(null);
        this.tvMessage = (TextView)bindings[3];
        this.tvMessage.setTag(null);
        this.recyclerView = (RecyclerView)bindings[4];
        this.layoutProgress = (FrameLayout)bindings[5];
        // Stores this binding on the root, so a later lookup of the root's binding finds this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone already passes both masks, 0x5 and 0x6, that
            // executeBindings tests, so earlier bits would add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id this layout has no variable for gives false, and the value is dropped.
        boolean variableSet = true;
        switch(variableId) {
            case BR.trainbeen :
                setTrainbeen((TrainBetween.TrainsBean) variable);
                break;
            case BR.viewModel :
                setViewModel((LiveStatus) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the object before marking bit 0x1 under the lock, so a pass that sees the bit also
     * sees the new object.
     */
    public void setTrainbeen(@Nullable TrainBetween.TrainsBean Trainbeen) {
        this.mTrainbeen = Trainbeen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trainbeen);
        super.requestRebind();
    }

    @Nullable
    public TrainBetween.TrainsBean getTrainbeen() {
        return mTrainbeen;
    }

    public void setViewModel(@Nullable LiveStatus ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public LiveStatus getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask in one locked step, so a setter that runs during the pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trainbeenName = null;
        java.lang.String trainbeenNumber = null;
        java.lang.String viewModelPosition = null;
        TrainBetween.TrainsBean trainbeen = mTrainbeen;
        LiveStatus viewModel = mViewModel;

        // 0x5 is trainbeen's bit 0x1 plus the full-rebind bit 0x4. After setTrainbeen alone the
        // mask is 0x1, which passes this test but fails the 0x6 test, so tvMessage is left
        // untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null trainbeen leaves both strings null, which clears the text of both views.
            if (trainbeen != null) {
                trainbeenName = trainbeen.getName();
                trainbeenNumber = trainbeen.getNumber();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelPosition = viewModel.getPosition();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTrainName, trainbeenName);
            TextViewBindingAdapter.setText(this.tvTrainNumber, trainbeenNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvMessage, viewModelPosition);
        }
    }

    @NonNull
    public static FragmentLiveRouteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Checks the tag before building, so a view of another layout fails here with its tag in
        // the message instead of later in mapBindings' casts.
        if (!"layout/fragment_live_route_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new mytrain.com.mytrain.databinding.FragmentLiveRouteBinding(bindingComponent, view);
    }
}
