/*
 * Autocomplete policy that opens the popup for any non-empty text unless a caller has turned
 * showing off, and hands the whole field text over as the query.
 */
package mytrain.com.mytrain.autocomplete.presenter.policy;

import android.text.Spannable;

import com.otaliastudios.autocomplete.AutocompletePolicy;

public class SimplePolicy implements AutocompletePolicy {

    /**
     * Defaults to true; setShowPopUp(false) blocks new popups but does not close one already open.
     */
    private boolean showPopUp = true;

    public void setShowPopUp(boolean showPopUp) {
        this.showPopUp = showPopUp;
    }

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        return showPopUp && text.length() > 0;
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        // A showing popup stays while the field has text, and closes once it is emptied.
        return text.length() == 0;
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        // No trigger character is stripped, so the query is the full field content.
        return text;
    }

    @Override
    public void onDismiss(Spannable text) {
    }
}
