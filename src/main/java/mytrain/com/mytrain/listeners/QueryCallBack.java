/*
 * Callbacks receiving a query with its StationNamePresenter.Adapter, and a selected integer text
 * type.
 */
package mytrain.com.mytrain.listeners;

import mytrain.com.mytrain.autocomplete.presenter.presenter.StationNamePresenter;

public interface QueryCallBack {
    void onQuery(StationNamePresenter.Adapter adapter, String query);
    void onSelected(int textType);
}
