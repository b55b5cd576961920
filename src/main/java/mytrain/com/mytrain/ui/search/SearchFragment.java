/*
 * Drives the train search screen: two station fields with suggestions from the local station
 * table, a date field and a results list. The picked station for each field is kept as a
 * Station.StationsBean in that EditText's tag, and every search reads its codes from those tags
 * rather than from the typed text. getSearchTrainResults sends the request. On success it stores a
 * history row (unless the search came from history) and hands the trains to prepareTrainsList,
 * which splits them into upcoming and past sections for the adapter. The shared SimplePolicy is
 * switched off while fields are filled in code, and switched back on after a delay or when a
 * search ends.
 */
package mytrain.com.mytrain.ui.search;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.AutocompletePresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.autocomplete.presenter.policy.SimplePolicy;
import mytrain.com.mytrain.autocomplete.presenter.presenter.StationNamePresenter;
import mytrain.com.mytrain.base.BaseFragment;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.listeners.QueryCallBack;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.mvvm.model.Station;
import mytrain.com.mytrain.mvvm.model.TrainBetween;
import mytrain.com.mytrain.mvvm.model.TrainData;
import mytrain.com.mytrain.rest.ApiClient;
import mytrain.com.mytrain.rest.ApiInterface;
import mytrain.com.mytrain.ui.history.viewmodel.SearchHistoryAndroidViewModel;
import mytrain.com.mytrain.ui.search.adapter.SearchTrainsAdapter;
import mytrain.com.mytrain.utils.AppLog;
import mytrain.com.mytrain.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SearchFragment extends BaseFragment implements QueryCallBack {

    private static final String TAG = SearchFragment.class.getSimpleName();
    /**
     * One policy instance is given to both autocompletes, so setShowPopUp on it turns suggestions
     * on or off for the From and To fields together.
     */
    private SimplePolicy simplePolicy = new SimplePolicy();
    private Autocomplete fromAutocomplete, toAutocomplete;
    private Drawable backgroundDrawable = new ColorDrawable(Color.WHITE);
    private ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
    /**
     * Holds only the most recent search call, so that onDestroy can cancel it; a newer search
     * overwrites it.
     */
    private Call<TrainBetween> stationCall = null;
    /**
     * Null until the first search succeeds; afterwards it is the last result, which sortTrainList
     * reorders in place.
     */
    private List<TrainBetween.TrainsBean> trainsList;
    private RecyclerView recyclerResults;
    private EditText etFrom, etTo;
    private TextView tvDatePicker;
    private TextView tvShowTrains, tvMessage;
    private LinearLayout layoutSwap;
    private SearchHistoryAndroidViewModel searchHistoryAndroidViewModel;
    /**
     * The hosting activity, checked in onAttach and handed to each results adapter.
     */
    private ItemClickCallBack itemClickCallBack;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layoutSwap:
                    // Both tags are read before any field changes, because the branches below
                    // overwrite them.
                    Station.StationsBean fromBean = (Station.StationsBean) etFrom.getTag();
                    Station.StationsBean toBean = (Station.StationsBean) etTo.getTag();
                    // Exchanges the two stations; when only one side is set it moves across and
                    // its old field is cleared. From=A with To empty gives To=A and From empty;
                    // From empty with To=B gives From=B and To empty.
                    if (fromBean != null) {
                        etTo.setText(fromBean.getName());
                        etTo.setTag(fromBean);
                        etFrom.setText("");
                        etFrom.setTag(null);
                    } else if (toBean != null) {
                        etTo.setText("");
                        etTo.setTag(null);
                    }
                    if (toBean != null) {
                        etFrom.setText(toBean.getName());
                        etFrom.setTag(toBean);
                    }
                    Station.StationsBean from = (Station.StationsBean) etFrom.getTag();
                    Station.StationsBean to = (Station.StationsBean) etTo.getTag();
                    fromAutocomplete.dismissPopup();
                    toAutocomplete.dismissPopup();

                    // Only a swap that leaves both fields holding a station starts a search
                    // straight away.
                    if (from != null && to != null) {
                        AppUtils.dismissKeyBoard(getActivity());
                        getSearchTrainResults(from.getCode(), to.getCode(), tvDatePicker.getText().toString(), false);
                    }
                    break;
                case R.id.etFrom:
                    // Opens the suggestion popup on tap, passing a single space as the query text.
                    fromAutocomplete.showPopup(" ");
                    break;
                case R.id.etTo:
                    toAutocomplete.showPopup(" ");
                    break;
                case R.id.tvDatePicker:
                    // The dialog fragment writes the chosen date back into tvDatePicker itself,
                    // through the activity's view lookup.
                    DialogFragment newFragment = new DatePickerFragment();
                    newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
                    break;
                case R.id.tvShowTrains:
                    Station.StationsBean from1 = (Station.StationsBean) etFrom.getTag();
                    Station.StationsBean to1 = (Station.StationsBean) etTo.getTag();
                    // Nothing happens unless both fields hold a picked station in their tags;
                    // typed text alone is not enough.
                    if (from1 != null && to1 != null) {
                        AppUtils.dismissKeyBoard(getContext());
                        // Codes are compared ignoring case, so abc and ABC count as the same
                        // station.
                        if (from1.getCode().equalsIgnoreCase(to1.getCode())) {
                            AppUtils.showSnackMessage(etTo, getString(R.string.start_end_should_be_different));

                        } else {
                            getSearchTrainResults(from1.getCode(), to1.getCode(), tvDatePicker.getText().toString(), false);
                        }
                    }
                    break;
            }
        }
    };

    public SearchFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ItemClickCallBack; any other host stops here with a
        // RuntimeException.
        if (!(context instanceof ItemClickCallBack)) {
            throw new RuntimeException(context.toString() + " must implement ItemClickCallBack");
        }
        itemClickCallBack = (ItemClickCallBack) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvDatePicker = view.findViewById(R.id.tvDatePicker);
        tvShowTrains = view.findViewById(R.id.tvShowTrains);
        tvMessage = view.findViewById(R.id.tvMessage);
        etFrom = view.findViewById(R.id.etFrom);
        etTo = view.findViewById(R.id.etTo);
        recyclerResults = view.findViewById(R.id.recyclerResults);
        layoutSwap = view.findViewById(R.id.layoutSwap);

        tvDatePicker.setOnClickListener(onClickListener);
        tvShowTrains.setOnClickListener(onClickListener);
        etFrom.setOnClickListener(onClickListener);
        etTo.setOnClickListener(onClickListener);
        layoutSwap.setOnClickListener(onClickListener);
        setupAutocomplete(AppConstants.FROM_VIEW, etFrom);
        setupAutocomplete(AppConstants.TO_VIEW, etTo);
        // The date field starts at the current date from AppUtils, and its text is sent as the
        // search date unless the picker changes it.
        tvDatePicker.setText(AppUtils.getCurrentDate());
        // ViewModelProviders.of with this fragment scopes the history view model to the fragment
        // rather than to the activity.
        searchHistoryAndroidViewModel = ViewModelProviders.of(SearchFragment.this).get(SearchHistoryAndroidViewModel.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_travel_time:
                sortTrainList(R.id.item_travel_time);
                break;
            case R.id.item_departure_time:
                sortTrainList(R.id.item_departure_time);
                break;
        }
        // Returning false after sorting lets the menu selection go on to other handlers.
        return false;
    }

    private void setTrainAdapter(List<TrainData> trainDataList) {
        // A new adapter and layout manager are built for every result list, replacing any earlier
        // ones.
        SearchTrainsAdapter trainsAdapter = new SearchTrainsAdapter(getContext(),itemClickCallBack, trainDataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL, false);
        recyclerResults.setLayoutManager(linearLayoutManager);
        recyclerResults.setAdapter(trainsAdapter);
        recyclerResults.setNestedScrollingEnabled(false);
    }

    /**
     * type selects which field is built: FROM_VIEW fills fromAutocomplete and TO_VIEW fills
     * toAutocomplete, while any other value builds nothing. Both share the elevation, background
     * and policy.
     */
    private void setupAutocomplete(int type, final EditText anchorView) {
        float elevation = 6f;
        // This fragment is handed to the presenter as its QueryCallBack.
        AutocompletePresenter<Station.StationsBean> presenter = new StationNamePresenter(type, getContext(), this);
        AutocompleteCallback<Station.StationsBean> callback = new AutocompleteCallback<Station.StationsBean>() {
            @Override
            public boolean onPopupItemClicked(Editable editable, Station.StationsBean item) {
                // The picked station goes into the tag, then the visible text is replaced by its
                // name; searches read the tag, not this text.
                anchorView.setTag(item);
                editable.clear();
                editable.append(item.getName());
                AppUtils.dismissKeyBoard(getActivity());
                return true;
            }

            @Override
            public void onPopupVisibilityChanged(boolean shown) {

            }
        };
        if (type == AppConstants.FROM_VIEW) {
            fromAutocomplete = Autocomplete.on(anchorView)
                    .with(elevation)
                    .with(backgroundDrawable)
                    .with(presenter)
                    .with(simplePolicy)
                    .with(callback)
                    .build();
        }

        if (type == AppConstants.TO_VIEW) {
            toAutocomplete = Autocomplete.on(anchorView)
                    .with(elevation)
                    .with(backgroundDrawable)
                    .with(presenter)
                    .with(simplePolicy)
                    .with(callback)
                    .build();
        }

    }

    /**
     * CLICK_FIND_AGAIN means a history row was picked, and object must then be a SearchHistory. Other tags
     * are ignored.
     */
    public void onItemClicked(int tag, Object object) {
        switch (tag) {
            case AppConstants.CLICK_FIND_AGAIN:
                // Popups stay off while the fields are filled from history. They are turned back
                // on when the search ends.
                simplePolicy.setShowPopUp(false);
                // The cast assumes the caller passed a SearchHistory for this tag. The fields are
                // then filled with beans built from its stored codes and names.
                SearchHistory searchHistory = (SearchHistory) object;
                Station.StationsBean fromBean = new Station.StationsBean();
                fromBean.setCode(searchHistory.getFromCode());
                fromBean.setName(searchHistory.getFromName());
                etFrom.setText(fromBean.getName());
                etFrom.setTag(fromBean);
                Station.StationsBean toBean = new Station.StationsBean();
                toBean.setCode(searchHistory.getToCode());
                toBean.setName(searchHistory.getToName());
                etTo.setText(toBean.getName());
                etTo.setTag(toBean);

                // The dismissal of both popups is posted 200 ms later on a Handler for the current
                // thread's looper rather than done at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fromAutocomplete.dismissPopup();
                        toAutocomplete.dismissPopup();
                    }
                }, 200);
                // Uses the stored date rather than tvDatePicker, and passes true so that a repeat
                // search from history adds no new history row.
                getSearchTrainResults(searchHistory.getFromCode(), searchHistory.getToCode(), searchHistory.getSearch_date(), true);
                break;
        }
    }

    @Override
    public void onQuery(StationNamePresenter.Adapter adapter, String query) {
        queryStationsFromRoom(adapter, query);
    }

    @Override
    public void onSelected(int textType) {
        // After a suggestion is chosen, popups are blocked for 200 ms and then re-enabled for both
        // fields.
        simplePolicy.setShowPopUp(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                simplePolicy.setShowPopUp(true);
            }
        }, 200);
    }

    /**
     * Runs the station query directly on the calling thread and fills the presenter's adapter with
     * the result.
     */
    private void queryStationsFromRoom(final StationNamePresenter.Adapter adapter, final String query) {
        AppLog.logErrorString(TAG, "queryStationsFromRoom " + query);
        //return a list with the stations whose start matches our query in db
        List<Station.StationsBean> stationsBeanList = App.getApp().getDb().stationDao().getStationsLike(query + "%");
        // Sorted by the beans' own compareTo order before display.
        Collections.sort(stationsBeanList);
        int count = stationsBeanList.size();
        AppLog.logErrorString(TAG, "STATIONS PRESENT IN DB " + count);
        // The same list is given as both the raw and the shown data, then the adapter is told to
        // redraw.
        adapter.setRawData(stationsBeanList);
        adapter.setData(stationsBeanList);
        adapter.notifyDataSetChanged();

    }

    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Looks up tvDatePicker in the host activity by id, so that view must be in the
            // activity's layout.
            TextView tvDatePicker = getActivity().findViewById(R.id.tvDatePicker);
            // DatePicker months start at 0, so the month is incremented before display. Day 5 with
            // month index 0 shows as 5-1- followed by the year, with no zero padding.
            tvDatePicker.setText(day + "-" + ++month + "-" + year);
        }
    }

    /**
     * The progress dialog is shown before enqueueing and dismissed in both the success and failure
     * callbacks. An error status, which has no body, ends the search as a failure does.
     */
    private void getSearchTrainResults(String from, String to, String date, boolean searchFromHistory) {
        // Every search request carries the API key from AppConstants.
        Call<TrainBetween> call = apiService.getTrainBetween(from, to, date, AppConstants.API_KEY);
        showProgressDialog(getString(R.string.alert_loading));
        stationCall = call;
        call.enqueue(new Callback<TrainBetween>() {
            @Override
            public void onResponse(Call<TrainBetween> call, Response<TrainBetween> response) {
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                trainsList = response.body().getTrains();
                int count = trainsList.size();
                // The count is shown even when it is zero, through the trains_found format string.
                tvMessage.setText(getString(R.string.trains_found, count));
                AppLog.logErrorString(TAG, "TOTAL TRAINS " + trainsList.size());
                // Re-enables popups, which a search started from history turned off.
                simplePolicy.setShowPopUp(true);
                if (count > 0) {
                    recyclerResults.setVisibility(View.VISIBLE);
                    // History searches are not saved again. New ones store the tagged stations and
                    // the trimmed date text as read at response time, so a date changed while
                    // waiting is what gets saved.
                    if (!searchFromHistory) {
                        Station.StationsBean fromBean = (Station.StationsBean) etFrom.getTag();
                        Station.StationsBean toBean = (Station.StationsBean) etTo.getTag();
                        searchHistoryAndroidViewModel.insertItem(AppUtils.getCurrentHistoryObj(fromBean, toBean, tvDatePicker.getText().toString().trim()));
                    }
                    prepareTrainsList(trainsList);

                } else {
                    // With no trains the list is hidden, leaving only the message text.
                    recyclerResults.setVisibility(View.GONE);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<TrainBetween> call, Throwable t) {
                simplePolicy.setShowPopUp(true);
                dismissProgressDialog();
                AppLog.logErrorString(TAG, t.toString());
            }
        });
    }

    /**
     * Builds a sectioned list: an upcoming header, then trains whose compareTime result is 1, then
     * a past header, then trains whose result is 0; a placeholder row fills any empty section.
     * Three trains with results 1, 0, 1 give: header, first, third, header, second. Order within a
     * section follows trainsList, so sorting changes it.
     */
    private void prepareTrainsList(List<TrainBetween.TrainsBean> trainsList) {
        List<TrainData> trainDataList = new ArrayList<>();
        trainDataList.add(TrainData.getUpcoming(getString(R.string.upcoming_trains)));
        boolean upcomingTrains = false;
        for (TrainBetween.TrainsBean trainsBean : trainsList) {
            int timeDiff = AppUtils.compareTime(trainsBean.getSrcDepartureTime());
            // The result is stored on the bean so the second loop can pick past trains without
            // comparing times again; a value other than 0 or 1 puts a train in neither section.
            trainsBean.setDifference(timeDiff);
            if (timeDiff == 1) {
                trainDataList.add(TrainData.getTitleData(getContext(), trainsBean));
                upcomingTrains = true;
            }
        }
        if (!upcomingTrains) {
            trainDataList.add(TrainData.getUpcoming(getString(R.string.no_upcoming_trains)));
        }
        // The flag is reused to track whether the past section got any rows.
        upcomingTrains = false;
        trainDataList.add(TrainData.getUpcoming(getString(R.string.past_trains)));
        for (TrainBetween.TrainsBean trainsBean : trainsList) {
            if (trainsBean.getDifference() == 0) {
                trainDataList.add(TrainData.getTitleData(getContext(), trainsBean));
                upcomingTrains = true;
            }
        }
        if (!upcomingTrains) {
            trainDataList.add(TrainData.getUpcoming(getString(R.string.no_past_trains)));
        }
        // The adapter is attached 300 ms later through a Handler on the calling thread's looper;
        // trainDataList must stay effectively final for the Runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setTrainAdapter(trainDataList);
            }
        }, 300);

    }

    /**
     * Sorts the last results in place by the chosen menu item and rebuilds the sectioned list from
     * them.
     */
    private void sortTrainList(int id) {
        // nothing to sort before the first search
        if (trainsList == null) {
            return;
        }
        switch (id) {
            case R.id.item_travel_time:
                Collections.sort(trainsList, new Comparator<TrainBetween.TrainsBean>() {
                    public int compare(TrainBetween.TrainsBean p1, TrainBetween.TrainsBean p2) {
                        // Compares whole travel hours only, ascending. Trains with equal hours
                        // compare equal and keep their earlier order, since Collections.sort is
                        // stable.
                        int x1 = p1.getTravelTimeInHours();
                        int x2 = p2.getTravelTimeInHours();
                        return ((x1 == x2) ? 0 : ((x1 > x2) ? 1 : -1));
                    }
                });
                break;
            case R.id.item_departure_time:
                Collections.sort(trainsList, new Comparator<TrainBetween.TrainsBean>() {
                    public int compare(TrainBetween.TrainsBean p1, TrainBetween.TrainsBean p2) {
                        String departureTime1 = p1.getSrcDepartureTime();
                        // Only the first two characters, the hour, are parsed: a departure time
                        // beginning 07 gives 7 and one beginning 18 gives 18, so minutes never
                        // affect the order.
                        int x1 = Integer.parseInt(departureTime1.substring(0, 2));
                        String departureTime2 = p2.getSrcDepartureTime();
                        int x2 = Integer.parseInt(departureTime2.substring(0, 2));
                        return ((x1 == x2) ? 0 : ((x1 > x2) ? 1 : -1));
                    }
                });
                break;
        }
        // Rebuilding calls compareTime again, so a train can move from the upcoming to the past
        // section between sorts.
        prepareTrainsList(trainsList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the train search if one is still pending when the fragment goes, closing its
        // dialog while the window is still there.
        if (stationCall != null) {
            dismissProgressDialog();
            stationCall.cancel();
        }
    }
}
