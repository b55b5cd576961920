// Stand-in for the autocomplete library, which no registry here serves; written from the app's calls.
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.PopupWindow;

/**
 * Autocomplete on one EditText: a watcher asks the policy on every change of the text; the
 * presenter's view shows in a PopupWindow under the field.
 */
public final class Autocomplete<T> implements TextWatcher {

    private final EditText source;
    private final AutocompletePresenter<T> presenter;
    private final AutocompletePolicy policy;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        presenter = builder.presenter;
        policy = builder.policy;
        callback = builder.callback;
        popup = new PopupWindow(source.getContext());
        popup.setBackgroundDrawable(builder.background);
        popup.setElevation(builder.elevation);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        presenter.setClickProvider(item -> {
            if (callback.onPopupItemClicked(source.getText(), item)) {
                dismissPopup();
            }
        });
        source.addTextChangedListener(this);
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<>(source);
    }

    /**
     * Shows the popup under the field, if it is not showing yet, and passes the query on.
     */
    public void showPopup(CharSequence query) {
        if (!popup.isShowing()) {
            AutocompletePresenter.PopupDimensions dims = presenter.getPopupDimensions();
            popup.setContentView(presenter.getView());
            popup.setWidth(dims.width);
            popup.setHeight(dims.height);
            popup.showAsDropDown(source);
            callback.onPopupVisibilityChanged(true);
        }
        presenter.onQuery(query);
    }

    public void dismissPopup() {
        if (popup.isShowing()) {
            popup.dismiss();
            policy.onDismiss(source.getText());
            callback.onPopupVisibilityChanged(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        int cursor = source.getSelectionEnd();
        if (popup.isShowing()) {
            if (policy.shouldDismissPopup(text, cursor)) {
                dismissPopup();
            } else {
                presenter.onQuery(policy.getQuery(text));
            }
        } else if (policy.shouldShowPopup(text, cursor)) {
            showPopup(policy.getQuery(text));
        }
    }

    public static final class Builder<T> {
        private final EditText source;
        private AutocompletePresenter<T> presenter;
        private AutocompletePolicy policy;
        private AutocompleteCallback<T> callback;
        private Drawable background;
        private float elevation;

        private Builder(EditText source) {
            this.source = source;
        }

        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> with(AutocompletePresenter<?> presenter) {
            this.presenter = (AutocompletePresenter<T>) presenter;
            return this;
        }

        public Builder<T> with(AutocompletePolicy policy) {
            this.policy = policy;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> with(AutocompleteCallback<?> callback) {
            this.callback = (AutocompleteCallback<T>) callback;
            return this;
        }

        /**
         * The library's build() rejects a missing source or presenter and falls back to
         * SimplePolicy when no policy is set. This stub checks nothing and sets no default, so
         * presenter, policy and callback must all be given.
         */
        public Autocomplete<T> build() {
            return new Autocomplete<>(this);
        }
    }
}
