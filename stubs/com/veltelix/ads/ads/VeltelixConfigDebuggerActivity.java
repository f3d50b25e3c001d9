// Stand-in for the maker's ad library's config debugger screen: one switch, whether native ad views show
// their bounds, kept in the ads' local config.
package com.veltelix.ads.ads;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.evvemex.ai.swap.magic.photo.edit.R;

import app.ads.LazyProvider;
import app.ads.ViewBoundListener;
import kotlin.Lazy;
import kotlin.LazyKt;

public class VeltelixConfigDebuggerActivity extends FragmentActivity {
    public final Lazy localConfigStore = LazyKt.lazy(new LazyProvider(this, 0));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup group = new RadioGroup(this);
        RadioButton on = new RadioButton(this);
        on.setId(R.id.radioShowViewBoundOn);
        on.setText("Show native view bounds");
        RadioButton off = new RadioButton(this);
        off.setId(View.generateViewId());
        off.setText("Hide native view bounds");
        group.addView(on);
        group.addView(off);
        group.setOnCheckedChangeListener(new ViewBoundListener(this));
        setContentView(group);
    }
}
