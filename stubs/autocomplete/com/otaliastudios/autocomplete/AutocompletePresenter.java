// Stand-in for the autocomplete library, which no registry here serves; written from the app's calls.
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the popup's view and fills it for each query; a picked item goes back through
 * dispatchClick.
 */
public abstract class AutocompletePresenter<T> {

    private final Context context;
    private ClickProvider<T> clickProvider;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    protected abstract ViewGroup getView();

    protected abstract PopupDimensions getPopupDimensions();

    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        clickProvider.click(item);
    }

    void setClickProvider(ClickProvider<T> clickProvider) {
        this.clickProvider = clickProvider;
    }

    interface ClickProvider<T> {
        void click(T item);
    }

    public static class PopupDimensions {
        public int width;
        public int height;
    }
}
