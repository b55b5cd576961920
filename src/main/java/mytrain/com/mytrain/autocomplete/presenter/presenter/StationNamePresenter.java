/*
 * Drives the station-name autocomplete popup, where each query either asks for a fresh load or
 * filters the stations already held. When there is no earlier query or the first character
 * changes, QueryCallBack.onQuery receives the adapter and that first character. Later queries with
 * the same first letter filter the adapter's rawData by name prefix into its shown data, but only
 * once rawData has been set. Clicking a row reports this presenter's id through onSelected and
 * then dispatches the chosen station to the autocomplete library.
 */
package mytrain.com.mytrain.autocomplete.presenter.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.otaliastudios.autocomplete.AutocompletePresenter;
import com.otaliastudios.autocomplete.RecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.listeners.QueryCallBack;
import mytrain.com.mytrain.mvvm.model.Station;

public class StationNamePresenter extends RecyclerViewPresenter<Station.StationsBean> {

    /**
     * Query that caused the last load; its first character decides whether later queries filter
     * locally or load again.
     */
    @Nullable
    private String mQuery = null;
    private Adapter adapter;
    /**
     * Passed back through onSelected when a row is clicked, so one callback can serve several
     * presenters.
     */
    private int id;
    private QueryCallBack querycallBack;

    public StationNamePresenter(int id, Context context, QueryCallBack querycallBack) {
        super(context);
        this.id = id;
        this.querycallBack = querycallBack;
        adapter = new Adapter();
    }

    @Override
    protected AutocompletePresenter.PopupDimensions getPopupDimensions() {
        AutocompletePresenter.PopupDimensions dims = new AutocompletePresenter.PopupDimensions();
        // Fixed popup width of 600 pixels; the height follows the rows.
        dims.width = 600;
        dims.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return dims;
    }

    @Override
    protected RecyclerView.Adapter instantiateAdapter() {
        return adapter;
    }

    @Override
    protected void onQuery(@Nullable CharSequence query) {
        Log.e("onQuery", query.toString());
        // Blank or whitespace-only input clears mQuery, so the next non-blank query always loads
        // again.
        if (TextUtils.isEmpty(query.toString().trim()) || query.toString().trim().length() <= 0) {
            mQuery = null;
        } else {
            // Loads again when nothing was loaded yet or the first character differs: after "Ba",
            // the query "Ca" requests "C". The comparison is case-sensitive, so "ba" after "Ba"
            // also loads again.
            if (TextUtils.isEmpty(mQuery) || !checkFirstLetter(mQuery, query.toString())) {
                // mQuery changes only here, so it keeps the query that caused the load while
                // narrower queries filter.
                mQuery = query.toString();
                querycallBack.onQuery(adapter, String.valueOf(query.charAt(0)));
            } else {
                Log.e("onQuery", "First character same");
                // Until rawData has been set, same-letter queries leave the shown list unchanged.
                if (adapter.getRawData() != null) {
                    Log.e("onQuery", "getRawData available");
                    // Both sides are lowercased, so the prefix match ignores case: "ban" keeps a
                    // station named "Bank Road".
                    query = query.toString().toLowerCase();
                    List<Station.StationsBean> list = new ArrayList<>();
                    for (Station.StationsBean u : adapter.getRawData()) {
                        if (u.getName().toLowerCase().startsWith(query.toString())) {
                            list.add(u);
                        }
                    }
                    // Filtering always starts from rawData, so deleting characters widens the list
                    // again.
                    adapter.setData(list);
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Compares first characters only; both arguments are non-empty at the single call site because
     * of the checks before it.
     */
    private boolean checkFirstLetter(String s1, String s2) {
        if (s1.charAt(0) == s2.charAt(0))
            return true;
        else
            return false;
    }

    /**
     * Holds two lists: rawData is the full set for the current first letter, and data is the
     * subset shown.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private List<Station.StationsBean> data;
        private List<Station.StationsBean> rawData;

        public Adapter() {

        }

        public void setData(List<Station.StationsBean> data) {
            this.data = data;
            Log.e("setData Size", "--" + data.size());
        }

        public void setRawData(List<Station.StationsBean> data) {
            this.rawData = data;
        }

        public List<Station.StationsBean> getRawData() {
            return rawData;
        }

        @Override
        public int getItemCount() {
            // A missing or empty list still gives one row, which shows the "No stations found"
            // placeholder.
            return isEmpty() ? 1 : data.size();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(getContext()).inflate(R.layout.template_station, parent, false));
        }

        private boolean isEmpty() {
            return data == null || data.isEmpty();
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            if (isEmpty()) {
                holder.stationName.setText("No stations found");
                holder.stationCode.setText("Sorry!");
                // Clearing the listener stops a recycled holder from keeping an earlier station's
                // click handler.
                holder.root.setOnClickListener(null);
            } else {
                final Station.StationsBean stationsBean = data.get(position);
                holder.stationName.setText(stationsBean.getName());
                holder.stationCode.setText(stationsBean.getCode());
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onSelected runs before dispatchClick, so the callback learns the id
                        // before the station is passed to the library's click handling.
                        querycallBack.onSelected(id);
                        dispatchClick(stationsBean);
                    }
                });
            }
        }

        public class Holder extends RecyclerView.ViewHolder {
            private View root;
            private TextView stationName, stationCode;

            public Holder(View itemView) {
                super(itemView);
                root = itemView;
                this.stationName = itemView.findViewById(R.id.stationName);
                this.stationCode = itemView.findViewById(R.id.stationCode);
            }
        }
    }
}
