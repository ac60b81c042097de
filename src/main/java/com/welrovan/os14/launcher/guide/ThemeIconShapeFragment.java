/*
 * An empty fragment holding two static ints, sColorBg and sColorFg, shared process-wide.
 */
package com.welrovan.os14.launcher.guide;

import androidx.fragment.app.Fragment;

public class ThemeIconShapeFragment extends Fragment {
    public static int sColorBg;
    public static int sColorFg;
}
