/*
 * Handles three buttons on the image-saved screen with one listener class, choosing the action by
 * the index given at construction. Each action first logs an analytics event through
 * ScreenHelpers, picking the event from the fragment's edit mode where it matters, then navigates
 * or shares. Index 0 returns to the home screen, 1 opens the in-app purchase screen, and any other
 * index shares the saved image.
 */
package app.ui.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.saved.ImageSavedFragment;

import app.checks.Checks;
import analytics.AnalyticsEvent;
import app.ui.BaseFragment;
import app.ui.ScreenHelpers;

public final class ShareClickListener implements View.OnClickListener {
    public final int index;

    public final ImageSavedFragment fragment;

    public ShareClickListener(ImageSavedFragment imageSavedFragment, int index) {
        this.index = index;
        this.fragment=imageSavedFragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.index) {
            case 0:
                Checks.checkParameterNotNull(this.fragment, "this$0");
                // Ordinal 0 logs the face swap event and ordinal 1 the photo AI event; any other
                // ordinal logs nothing but still navigates home.
                int ordinal = fragment.editMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenHelpers.logEvent(fragment, AnalyticsEvent.PHOTO_AI_SAVED_HOME, null);
                    }
                } else {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.FACE_SWAP_SAVED_HOME, null);
                }

                BaseFragment.refreshHost(fragment, R.id.homeFragment,4);
                return;

            case 1:
                Checks.checkParameterNotNull(this.fragment, "this$0");
                ScreenHelpers.logEvent(this.fragment, AnalyticsEvent.SAVED_PREMIUM, null);
                BaseFragment.navigateTo(this.fragment,  R.id.iapFragment,null,14);
                return;

            default:
                Checks.checkParameterNotNull(this.fragment, "this$0");
                ordinal = fragment.editMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ScreenHelpers.logEvent(fragment, AnalyticsEvent.PHOTO_AI_SAVED_SHARE, null);
                    }
                } else {
                    ScreenHelpers.logEvent(fragment, AnalyticsEvent.FACE_SWAP_SAVED_SHARE, null);
                }

                String imageUri = this.fragment.imageUri;
                // With no saved image URI the share event is still logged but no chooser opens.
                if (imageUri != null) {
                    Context context = this.fragment.requireContext();
                    Checks.checkValueNotNull(context, "requireContext(...)");
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
                    shareIntent.setType("image/*");
                    context.startActivity(Intent.createChooser(shareIntent, "Share image with"));
                }

        }
    }
}
