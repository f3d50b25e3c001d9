// Stand-in for IronSource LevelPlay's test suite web controller: its layout (c) and web view (d).
package com.ironsource.mediationsdk.testSuite;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    public ViewGroup c;
    public View d;
}
