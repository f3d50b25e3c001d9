/*
 * Dialog that asks the user to confirm leaving the app. Cancel dismisses it, and confirm calls
 * finishAffinity, which finishes the activity together with those below it in the task that share
 * its affinity. When adId is set, onCreate fills the native ad view through the ad manager;
 * otherwise that view is hidden.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.veltelix.ads.NativeAdView;
import com.evvemex.ai.swap.magic.photo.edit.R;

import app.ads.AdLoaderFactory;
import app.ads.AdManager;

public final class ExitConfirmDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Must be set before the dialog is first created, since onCreate reads it only then.
     */
    public String adId;

    public ExitConfirmDialog(FragmentActivity activity) {
        super(activity);
        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        // A null view or any other view id does nothing.
        if (v != null && v.getId() == R.id.textCancel) {
            dismiss();
        }
        else if (v != null && v.getId() == R.id.textConfirm) {
            activity.finishAffinity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_confirm_exit_dialog);
        ((TextView) findViewById(R.id.textCancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.textConfirm)).setOnClickListener(this);
        if (adId != null) {
            AdManager adManager = AdLoaderFactory.get(activity);
            View nativeAdView = findViewById(R.id.nativeAdView);
            adManager.setupNativeConfig(activity, (NativeAdView) nativeAdView, adId);
        }
        else {
            View nativeAdView = findViewById(R.id.nativeAdView);
            if (nativeAdView != null) {
                // GONE, so the hidden ad view also gives up its layout space.
                nativeAdView.setVisibility(View.GONE);
            }
        }
    }

}
