// Stand-in for IronSource LevelPlay's test suite screen: a plain container.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.view.ViewGroup;

public class TestSuiteActivity extends Activity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows an empty container, not LevelPlay's web-based test suite.
        setContentView(getContainer());
    }

    public ViewGroup getContainer() {
        if (container == null) {
            container = new FrameLayout(this);
        }
        return container;
    }
}
