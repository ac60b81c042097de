/*
 * Shows a two-button dialog built from a data-bound layout that is inflated once in the
 * constructor. The title and message setters write straight into that layout's text views, and the
 * listener setters store callbacks. The dialog is itself the click handler of both buttons:
 * onClick closes it, then chooses the positive or negative callback by the clicked view's id and
 * calls it if one is set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.welrovan.os14.launcher.R;

/**
 * A dialog with a title, a message and two buttons; a button dismisses it, then calls its listener.
 */
public class PrimeAlertDialog extends Dialog implements View.OnClickListener {
    private final View mRoot;
    private View.OnClickListener mPositiveListener;
    private View.OnClickListener mNegativeListener;

    public PrimeAlertDialog(Activity activity) {
        super(activity);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.prime_guide_dialog_layout, null, false).getRoot();
        setContentView(mRoot);
        // Both buttons share this dialog as their listener, so onClick has to tell them apart by
        // id.
        mRoot.findViewById(R.id.prime_dialog_positive).setOnClickListener(this);
        mRoot.findViewById(R.id.prime_dialog_negative).setOnClickListener(this);
    }

    public void setTitleText(String title) {
        ((TextView) mRoot.findViewById(R.id.prime_dialog_title)).setText(title);
    }

    public void setMessageText(String message) {
        ((TextView) mRoot.findViewById(R.id.prime_dialog_message)).setText(message);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        mPositiveListener = listener;
    }

    public void setNegativeListener(View.OnClickListener listener) {
        mNegativeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so the dialog is already closing when the callback runs.
        dismiss();
        // Any view other than the positive button counts as negative; with only these two buttons
        // wired, that is the negative one.
        View.OnClickListener listener = v.getId() == R.id.prime_dialog_positive ? mPositiveListener : mNegativeListener;
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
