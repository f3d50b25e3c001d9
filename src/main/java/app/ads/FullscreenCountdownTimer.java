/*
 * CountDownTimer ticking once a second that drives FullscreenNativeActivity in one of two modes.
 * In mode 0, each tick shows the whole seconds left and hides the close button, and the end calls
 * onCountDownFinished. In any other mode, ticks do nothing and the end calls onDelayFinished.
 * Neither callback touches an activity that is finishing.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.veltelix.ads.NativeAdView;
import com.veltelix.ads.ads.FullscreenNativeActivity;
import com.evvemex.ai.swap.magic.photo.edit.R;

import binding.NativeAdBinding;

public final class FullscreenCountdownTimer extends CountDownTimer {

  public final int mode;
  public final FullscreenNativeActivity activity;

  public FullscreenCountdownTimer(FullscreenNativeActivity fullscreenNativeActivity, long millisInFuture, int mode) {
    super(millisInFuture, 1000L);
    this.mode = mode;
    this.activity = fullscreenNativeActivity;
  }

  @Override
  public final void onFinish() {
    FullscreenNativeActivity fullscreenNativeActivity = this.activity;
    switch (this.mode) {
      case 0:
        // If the activity is finishing, case 0 falls through to the default check, which fails
        // too, so nothing is called.
        if (!fullscreenNativeActivity.isFinishing()) {
          fullscreenNativeActivity.onCountDownFinished();
          break;
        }
      default:
        if (!fullscreenNativeActivity.isFinishing()) {
          fullscreenNativeActivity.onDelayFinished();
          break;
        }
    }
  }

  @Override
  public final void onTick(long millisUntilFinished) {
    FullscreenNativeActivity fullscreenNativeActivity = this.activity;
    switch (this.mode) {
      case 0:
        if (!fullscreenNativeActivity.isFinishing()) {
          // The binding, the ad view and each child view may be null and are each checked, so a
          // tick that comes before the layout exists is skipped.
          NativeAdBinding countdownBinding = fullscreenNativeActivity.binding;
          if (countdownBinding != null) {
            NativeAdView countdownAdView = (NativeAdView) countdownBinding.adView;
            if (countdownAdView != null) {
              TextView countDownText = (TextView) countdownAdView.findViewById(R.id.tvCountDown);
              if (countDownText != null) {
                countDownText.setVisibility(View.VISIBLE);
                // Integer division drops the remainder: 4980 ms left shows 4, and 999 ms shows 0.
                countDownText.setText(String.valueOf(millisUntilFinished / 1000));
              }
            }
          }
          NativeAdBinding closeBinding = fullscreenNativeActivity.binding;
          if (closeBinding != null) {
            NativeAdView closeAdView = (NativeAdView) closeBinding.adView;
            if (closeAdView != null) {
              View closeButton = closeAdView.findViewById(R.id.imageClose);
              if (closeButton != null) {
                // INVISIBLE keeps the close button's layout space; it is set again on every tick.
                closeButton.setVisibility(View.INVISIBLE);
              }
            }
          }
        }
        break;
    }
  }
}
