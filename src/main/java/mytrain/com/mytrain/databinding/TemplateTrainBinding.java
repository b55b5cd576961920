/*
 * Binds one train row layout to a TrainsBindingViewModel and keeps its views in step with that
 * model. The static inflate and bind methods create an instance: the constructor pulls 24 views
 * out of the tree, clears their tags and calls invalidateAll to schedule a first pass.
 * setViewModel, or a change notification from the model that reaches onFieldChange, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * instance lock, reads every value from the model once, and pushes texts, font colors, the
 * background and the click listener to the views.
 */
package mytrain.com.mytrain.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import mytrain.com.mytrain.BR;
import mytrain.com.mytrain.R;

public class TemplateTrainBinding extends ViewDataBinding  {

    /**
     * Null because this layout binds no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry an id but no binding expression to their slots 21 to 23 in the
     * array that mapBindings fills. The bound views take slots 0 to 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutDays, 21);
        sViewsWithIds.put(R.id.layoutFrom, 22);
        sViewsWithIds.put(R.id.layoutTo, 23);
    }
    /**
     * layoutDays, layoutFrom and layoutTo are only looked up by id; executeBindings never touches
     * them.
     */
    public final android.widget.LinearLayout layoutDays;
    public final android.widget.LinearLayout layoutFrom;
    public final android.widget.LinearLayout layoutMain;
    public final android.widget.LinearLayout layoutTo;
    public final android.widget.TextView tv1A;
    public final android.widget.TextView tv2A;
    public final android.widget.TextView tv2S;
    public final android.widget.TextView tv3A;
    public final android.widget.TextView tvCC;
    public final android.widget.TextView tvF;
    public final android.widget.TextView tvFc;
    public final android.widget.TextView tvFrom;
    public final android.widget.TextView tvFromTime;
    public final android.widget.TextView tvM;
    public final android.widget.TextView tvS;
    public final android.widget.TextView tvSl;
    public final android.widget.TextView tvSu;
    public final android.widget.TextView tvT;
    public final android.widget.TextView tvTh;
    public final android.widget.TextView tvTo;
    public final android.widget.TextView tvToTime;
    public final android.widget.TextView tvTrainName;
    public final android.widget.TextView tvTrainNumber;
    public final android.widget.TextView tvW;
    /**
     * The bound model. It may be null, and then executeBindings pushes the default values (null
     * text, color 0, no listener).
     */
    private mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. Every read and
     * write happens under synchronized(this). The all-ones start value is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TemplateTrainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single slot 0 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 24 slots, so each index below must match a slot from
        // the layout or from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.layoutDays = (android.widget.LinearLayout) bindings[21];
        this.layoutFrom = (android.widget.LinearLayout) bindings[22];
        this.layoutMain = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that located this view leaves the tag free for other use. The same is
        // done for each bound TextView below.
        this.layoutMain.setTag(null);
        this.layoutTo = (android.widget.LinearLayout) bindings[23];
        this.tv1A = (android.widget.TextView) bindings[10];
        this.tv1A.setTag(null);
        this.tv2A = (android.widget.TextView) bindings[11];
        this.tv2A.setTag(null);
        this.tv2S = (android.widget.TextView) bindings[16];
        this.tv2S.setTag(null);
        this.tv3A = (android.widget.TextView) bindings[12];
        this.tv3A.setTag(null);
        this.tvCC = (android.widget.TextView) bindings[13];
        this.tvCC.setTag(null);
        this.tvF = (android.widget.TextView) bindings[8];
        this.tvF.setTag(null);
        this.tvFc = (android.widget.TextView) bindings[14];
        this.tvFc.setTag(null);
        this.tvFrom = (android.widget.TextView) bindings[17];
        this.tvFrom.setTag(null);
        this.tvFromTime = (android.widget.TextView) bindings[18];
        this.tvFromTime.setTag(null);
        this.tvM = (android.widget.TextView) bindings[4];
        this.tvM.setTag(null);
        this.tvS = (android.widget.TextView) bindings[9];
        this.tvS.setTag(null);
        this.tvSl = (android.widget.TextView) bindings[15];
        this.tvSl.setTag(null);
        this.tvSu = (android.widget.TextView) bindings[3];
        this.tvSu.setTag(null);
        this.tvT = (android.widget.TextView) bindings[5];
        this.tvT.setTag(null);
        this.tvTh = (android.widget.TextView) bindings[7];
        this.tvTh.setTag(null);
        this.tvTo = (android.widget.TextView) bindings[19];
        this.tvTo.setTag(null);
        this.tvToTime = (android.widget.TextView) bindings[20];
        this.tvToTime.setTag(null);
        this.tvTrainName = (android.widget.TextView) bindings[1];
        this.tvTrainName.setTag(null);
        this.tvTrainNumber = (android.widget.TextView) bindings[2];
        this.tvTrainNumber.setTag(null);
        this.tvW = (android.widget.TextView) bindings[6];
        this.tvW.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // Makes the first executeBindings run every binding even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 lies inside the 0x3 mask that
                // executeBindings tests, so any pending 0x1 is covered too.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of binding right now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or notification until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only the viewModel variable belongs to this layout. Any other id returns false so
            // the caller can tell it was not applied. A value of the wrong type fails the cast
            // with ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel ViewModel) {
        // Points observed slot 0 at the new model, so that model's change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new model before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Since only slot 0 exists, any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the row dirty. A notification for any other field id returns
        // false, so no rebind is triggered for it.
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
        // The flags are taken and zeroed in one locked step. A change that arrives during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null. For example, every
        // setFontColor call then gets 0 and every setText gets null.
        int viewModelSaturdayTextColor = 0;
        int viewModelSundayTextColor = 0;
        int viewModelA3TextColor = 0;
        java.lang.String viewModelToStation = null;
        android.graphics.drawable.ColorDrawable viewModelMainBg = null;
        int viewModelTuedayTextColor = 0;
        java.lang.String viewModelFromStation = null;
        android.view.View.OnClickListener viewModelOnClickRow = null;
        int viewModelWednesdayTextColor = 0;
        java.lang.String viewModelSrcDepartureTime = null;
        int viewModelMondayTextColor = 0;
        int viewModelS2TextColor = 0;
        int viewModelFcTextColor = 0;
        int viewModelCcTextColor = 0;
        int viewModelFridayTextColor = 0;
        java.lang.String viewModelDestArrivalTime = null;
        int viewModelSlTextColor = 0;
        int viewModelA1TextColor = 0;
        int viewModelA2TextColor = 0;
        // Reading mViewModel once into a local keeps a concurrent setViewModel from swapping
        // models partway through the reads.
        mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel viewModel = mViewModel;
        java.lang.String viewModelNumber = null;
        int viewModelThursdayTextColor = 0;
        java.lang.String viewModelTrainName = null;

        // Either bit, 0x1 from the model or 0x2 from invalidateAll, requires all values to be
        // re-read, because every view depends on the one variable.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the defaults declared above are kept.
                if (viewModel != null) {
                    // read viewModel.saturdayTextColor
                    viewModelSaturdayTextColor = viewModel.getSaturdayTextColor();
                    // read viewModel.SundayTextColor
                    viewModelSundayTextColor = viewModel.getSundayTextColor();
                    // read viewModel.a3TextColor
                    viewModelA3TextColor = viewModel.getA3TextColor();
                    // read viewModel.toStation
                    viewModelToStation = viewModel.getToStation();
                    // read viewModel.mainBg
                    viewModelMainBg = viewModel.getMainBg();
                    // read viewModel.tuedayTextColor
                    viewModelTuedayTextColor = viewModel.getTuedayTextColor();
                    // read viewModel.fromStation
                    viewModelFromStation = viewModel.getFromStation();
                    // read viewModel.onClickRow
                    viewModelOnClickRow = viewModel.onClickRow();
                    // read viewModel.wednesdayTextColor
                    viewModelWednesdayTextColor = viewModel.getWednesdayTextColor();
                    // read viewModel.srcDepartureTime
                    viewModelSrcDepartureTime = viewModel.getSrcDepartureTime();
                    // read viewModel.mondayTextColor
                    viewModelMondayTextColor = viewModel.getMondayTextColor();
                    // read viewModel.s2TextColor
                    viewModelS2TextColor = viewModel.getS2TextColor();
                    // read viewModel.fcTextColor
                    viewModelFcTextColor = viewModel.getFcTextColor();
                    // read viewModel.cCTextColor
                    viewModelCcTextColor = viewModel.getCcTextColor();
                    // read viewModel.fridayTextColor
                    viewModelFridayTextColor = viewModel.getFridayTextColor();
                    // read viewModel.destArrivalTime
                    viewModelDestArrivalTime = viewModel.getDestArrivalTime();
                    // read viewModel.slTextColor
                    viewModelSlTextColor = viewModel.getSlTextColor();
                    // read viewModel.a1TextColor
                    viewModelA1TextColor = viewModel.getA1TextColor();
                    // read viewModel.a2TextColor
                    viewModelA2TextColor = viewModel.getA2TextColor();
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                    // read viewModel.thursdayTextColor
                    viewModelThursdayTextColor = viewModel.getThursdayTextColor();
                    // read viewModel.trainName
                    viewModelTrainName = viewModel.getTrainName();
                }
        }
        // The same mask is used again because every view update depends only on the viewModel
        // values read above.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener, as when there is no model, removes any earlier click handler from
            // the row.
            this.layoutMain.setOnClickListener(viewModelOnClickRow);
            // The model's ColorDrawable becomes the row background, or null when there is no
            // model.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutMain, viewModelMainBg);
            // setFontColor is a static method on TrainsBindingViewModel that takes the target view
            // and an int color.
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tv1A, viewModelA1TextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tv2A, viewModelA2TextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tv2S, viewModelS2TextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tv3A, viewModelA3TextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvCC, viewModelCcTextColor);
            // tvF receives the Friday color. The day views below follow the same pattern: tvM
            // Monday, tvS Saturday, tvSu Sunday, tvT Tueday, tvTh Thursday, tvW Wednesday.
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvF, viewModelFridayTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvFc, viewModelFcTextColor);
            // The station texts and times pass through TextViewBindingAdapter.setText, and the
            // font colors come from the model getters read above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFrom, viewModelFromStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFromTime, viewModelSrcDepartureTime);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvM, viewModelMondayTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvS, viewModelSaturdayTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvSl, viewModelSlTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvSu, viewModelSundayTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvT, viewModelTuedayTextColor);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvTh, viewModelThursdayTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTo, viewModelToStation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvToTime, viewModelDestArrivalTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainName, viewModelTrainName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrainNumber, viewModelNumber);
            mytrain.com.mytrain.ui.search.viewbinding.TrainsBindingViewModel.setFontColor(this.tvW, viewModelWednesdayTextColor);
        }
    }
    /**
     * Uses the default DataBindingComponent; otherwise the same as the four-argument overload.
     */
    public static TemplateTrainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateTrainBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated under root, and attachToRoot decides whether the result is added
        // to it; the result is cast to this type.
        return (TemplateTrainBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, mytrain.com.mytrain.R.layout.template_train, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent with no parent view.
     */
    public static TemplateTrainBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateTrainBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the same tag
        // check applies.
        return bind(inflater.inflate(mytrain.com.mytrain.R.layout.template_train, null, false), bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent.
     */
    public static TemplateTrainBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateTrainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal the layout marker string. A view from another layout, or with no
        // tag, throws RuntimeException before any cast or lookup happens.
        if (!"layout/template_train_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction does the view lookup and schedules the first binding pass.
        return new TemplateTrainBinding(bindingComponent, view);
    }
}
