/*
 * One listener class serves several buttons of the result screen, chosen by the action code given
 * at construction. Code 0 closes the result. Code 1 logs a premium event and opens the in-app
 * purchase destination. Any other value logs a save event and then saves the image.
 */
package app.swap.result;

import android.os.Build;
import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.result.SwapResultFragment;

import app.ui.BaseFragment;

import analytics.AnalyticsEvent;
import app.ui.ScreenHelpers;

public final class ResultClickListener implements View.OnClickListener{
    public final int action;
    public final SwapResultFragment fragment;

    public ResultClickListener(SwapResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
       public final void onClick(View view) {
        switch (action){
            case 0:
                fragment.closeResult();
                return;
            case 1:
                ScreenHelpers.logEvent(fragment, AnalyticsEvent.OPEN_PREMIUM, null);
                BaseFragment.navigateTo(fragment, R.id.iapFragment, null, 14);
                return;
            default:
                // The analytics event follows the mode ordinal: 0 logs SAVE_TEMPLATE and 1 logs
                // SAVE_OTHER_MODE. Any other ordinal logs nothing but still saves.
                int ordinal = fragment.getViewModel().mode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenHelpers.logEvent(fragment, AnalyticsEvent.SAVE_OTHER_MODE, null);
                    }
                } else {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.SAVE_TEMPLATE, null);
                }
                // Scoped storage needs no write permission from Android 10 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.saveResult(false);
                } else {
                    // Below Android 10 saving is handed to the permission request instead of being
                    // called directly. Both callbacks get the fragment and code 0.
                    fragment.requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                            new GrantedCallback(0, fragment, false), new DeniedCallback(fragment, 0));
                }
                return;
        }
    }
}
