package com.ixtelor.apponly;

import android.support.v4.app.FragmentActivity;

// The app's main screen, reached once the policy is accepted.
public class MainActivity extends FragmentActivity {
}
