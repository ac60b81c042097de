package com.welrovan.os14.launcher;

import android.app.Activity;

/**
 * One part of prime, with its own buy button.
 */
public class PrimeSubsectionActivity extends Activity {
}
