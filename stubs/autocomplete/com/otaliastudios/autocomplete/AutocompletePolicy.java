// Stand-in for the autocomplete library, which no registry here serves; written from the app's calls.
package com.otaliastudios.autocomplete;

import android.text.Spannable;

/**
 * Decides when the popup opens and closes, and what query the presenter gets.
 */
public interface AutocompletePolicy {
    boolean shouldShowPopup(Spannable text, int cursorPos);

    boolean shouldDismissPopup(Spannable text, int cursorPos);

    CharSequence getQuery(Spannable text);

    void onDismiss(Spannable text);
}
