/*
 * Shows the live route of one train. The train bean arrives in the fragment arguments and is bound
 * to the layout. Its number and today's date drive a LiveRouteViewModel query, whose LiveData
 * result is bound to the layout and supplies the adapter's station rows. The fragment is its own
 * lifecycle owner through a LifecycleRegistry, and that registry governs delivery to the observer.
 * The host activity must implement ItemClickCallBack, though the adapter is given no callback.
 */
package mytrain.com.mytrain.ui.liveroute;

import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LifecycleRegistryOwner;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.base.BaseFragment;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.databinding.FragmentLiveRouteBinding;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.mvvm.model.TrainBetween;
import mytrain.com.mytrain.ui.liveroute.adapter.LiveRouteAdapter;
import mytrain.com.mytrain.ui.liveroute.viewmodel.LiveRouteViewModel;
import mytrain.com.mytrain.utils.AppLog;
import mytrain.com.mytrain.utils.AppUtils;

public class LiveRouteFragment extends BaseFragment implements LifecycleRegistryOwner {

    private static final String TAG = LiveRouteFragment.class.getSimpleName();

   private TextView tvMessage;
    private RecyclerView recyclerResults;
    private FragmentLiveRouteBinding binding;
    private List<LiveStatus.RouteBean> list;
    private LiveRouteAdapter liveRouteAdapter;

    // This is our home grown lifecycle owner
     LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    private ItemClickCallBack itemClickCallBack;
    private TrainBetween.TrainsBean trainsBean;
    private LiveRouteViewModel liveRouteViewModel;


    /**
     * Fails at attach time when the host is not an ItemClickCallBack, before any view is built.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemClickCallBack) {
            itemClickCallBack = (ItemClickCallBack) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ItemClickCallBack");
        }
    }

    /**
     * Use this instead of the constructor: the bean travels as a Parcelable in the arguments
     * Bundle, so a fragment the system recreates gets the same train back.
     */
    public static LiveRouteFragment getInstance(TrainBetween.TrainsBean trainsBean){
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppConstants.TRAIN_BEAN,trainsBean);
        LiveRouteFragment liveRouteFragment = new LiveRouteFragment();
        liveRouteFragment.setArguments(bundle);
        return liveRouteFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required in practice, because onViewCreated calls trainsBean.getNumber();
        // create the fragment through getInstance.
        Bundle bundle = getArguments();
        if(bundle!=null){
            trainsBean = bundle.getParcelable(AppConstants.TRAIN_BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_route, container, false);
        // Only the train is bound here; the live status is bound later, by the observer set up in
        // onViewCreated.
        binding.setTrainbeen(trainsBean);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts on this empty list; the observer later swaps in the route list
        // through setData rather than filling this one.
        list = new ArrayList<>();
        tvMessage = view.findViewById(R.id.tvMessage);
        recyclerResults = view.findViewById(R.id.recyclerView);
        // Final so the anonymous observer can hide it when a response arrives.
        final FrameLayout layoutProgress = view.findViewById(R.id.layoutProgress);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerResults.setLayoutManager(linearLayoutManager);
        liveRouteAdapter = new LiveRouteAdapter(getContext(), list, trainsBean, null);
        recyclerResults.setAdapter(liveRouteAdapter);

        // Scoped to this fragment, so the same LiveRouteViewModel instance is returned while the
        // fragment lives.
        liveRouteViewModel = ViewModelProviders.of(this).get(LiveRouteViewModel.class);
        // Queries by train number and the current date from AppUtils; passing this fragment as
        // owner ties delivery to mLifecycleRegistry.
        liveRouteViewModel.getLiveList(trainsBean.getNumber(), AppUtils.getCurrentDate())
                  .observe(this, new Observer<LiveStatus>() {
                      @Override
                      public void onChanged(@Nullable LiveStatus liveStatus) {
                          AppLog.logErrorString("onChange","response updated");
                          // A null status is still bound and the progress layout is still hidden,
                          // so an empty response also stops the spinner; only a non-null status
                          // replaces the route rows.
                          binding.setViewModel(liveStatus);
                          layoutProgress.setVisibility(View.GONE);
                          if (liveStatus != null) {
                              liveRouteAdapter.setData(liveStatus.getRoute());
                          }
                      }
                  });

    }

    /**
     * Returns the registry created when the field was set up, the same object the observer above
     * is registered against.
     */
    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }
}
