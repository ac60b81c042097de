// Stand-in for androidx.fragment (an AAR not usable here): a platform Activity.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
