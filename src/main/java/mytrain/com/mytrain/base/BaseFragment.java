/*
 * Fragment base class that lets subclasses show a spinner-style progress dialog with a message and
 * dismiss it when their work ends.
 */
package mytrain.com.mytrain.base;

import android.support.v4.app.Fragment;
import android.util.Log;

import dmax.dialog.SpotsDialog;

public class BaseFragment extends Fragment {


    private static final String TAG = BaseFragment.class.getSimpleName();

    private SpotsDialog mProgressDialog;

    protected void showProgressDialog(final String msgString) {
        try {
            // Each call builds a new dialog and overwrites the field, so dismissProgressDialog
            // acts only on the latest one; any exception is logged, not rethrown.
            mProgressDialog = new SpotsDialog(getContext(), msgString);
            mProgressDialog.show();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    protected void dismissProgressDialog() {
        // Does nothing if no dialog was ever created.
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }
}
