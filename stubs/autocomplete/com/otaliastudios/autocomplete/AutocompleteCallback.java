// Stand-in for the autocomplete library, which no registry here serves; written from the app's calls.
package com.otaliastudios.autocomplete;

import android.text.Editable;

/**
 * Told when an item is picked (returning true closes the popup) and when the popup shows or hides.
 */
public interface AutocompleteCallback<T> {
    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
