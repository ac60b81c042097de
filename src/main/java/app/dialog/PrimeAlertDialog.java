package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * A dialog with a title, a message and two buttons.
 */
public class PrimeAlertDialog extends Dialog {
    public PrimeAlertDialog(Activity activity) {
        super(activity);
    }

    public void setTitleText(String title) {
    }

    public void setMessageText(String message) {
    }

    public void setPositiveListener(View.OnClickListener listener) {
    }

    public void setNegativeListener(View.OnClickListener listener) {
    }
}
