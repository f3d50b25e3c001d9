package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

/**
 * The loading dialog a screen shows while it waits: a spinning progress indicator.
 */
public final class DialogFragmentTags extends DialogFragment {
    public static final int DEFAULT_TAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ProgressBar progress = new ProgressBar(inflater.getContext());
        progress.setIndeterminate(true);
        return progress;
    }
}
