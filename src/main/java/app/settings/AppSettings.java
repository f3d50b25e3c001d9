/*
 * Declares the preference keys stored through PreferenceStore, each pairing a string key with a
 * default, plus one shared instance. The static block builds every key once at class load.
 * clearUnsaved reads the stored unsaved-image result, deletes its files and then clears the stored
 * value.
 */
package app.settings;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFacesData;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult;

import java.io.File;

import app.prerequisite.BooleanKey;

import app.internal.Checks;

import app.prefs.PreferenceStore;

/**
 * Preference keys and their default values used across the app.
 */
public final class AppSettings extends PreferenceStore {
   /**
    * Static initializers run in textual order, so this instance is constructed before the static
    * block below assigns the key fields, while they are still null.
    */
   public static final AppSettings instance = new AppSettings();
   public static final BooleanKey onboardingAccepted;
   public static final BooleanKey cameraTipsAccepted;
   public static final BooleanKey imagePrivacyAccepted;
   public static final BooleanKey localFacesData;
   public static final BooleanKey swapCount;
   public static final BooleanKey swapLastTime;
   public static final BooleanKey ftusSplashShown;
   public static final BooleanKey firstShowTip;
   public static final BooleanKey unsavedImageData;
   public static final BooleanKey unsavedVideoData;
   public static final BooleanKey faceDialogShownKey;
   public static boolean isLoaded;
   public static boolean isReady;

   static {
      // One Boolean FALSE is shared as the default of every key that starts out false; TRUE is
      // shared the same way further down.
      Boolean disabled = Boolean.FALSE;
      BooleanKey onboardingKey = new BooleanKey();
      onboardingKey.key = "IS_ONBOARDING_ACCEPTED";
      onboardingKey.defaultValue = disabled;
      onboardingAccepted = onboardingKey;
      BooleanKey cameraTipsKey = new BooleanKey();
      cameraTipsKey.key = "IS_CAMERA_TIPS_ACCEPTED";
      cameraTipsKey.defaultValue = disabled;
      cameraTipsAccepted = cameraTipsKey;
      BooleanKey imagePrivacyKey = new BooleanKey();
      imagePrivacyKey.key = "IS_IMAGE_PRIVACY_ACCEPTED";
      imagePrivacyKey.defaultValue = disabled;
      imagePrivacyAccepted = imagePrivacyKey;
      // Although every key is a BooleanKey, defaultValue also holds non-Boolean values: this
      // LocalFacesData, an Integer 0, a Long 0L, a CompareImageResult and an empty string.
      LocalFacesData facesData = new LocalFacesData(null);
      BooleanKey facesKey = new BooleanKey();
      facesKey.key = "LOCAL_FACES_DATA";
      facesKey.defaultValue = facesData;
      localFacesData = facesKey;
      Integer initialCount = 0;
      BooleanKey swapCountKey = new BooleanKey();
      swapCountKey.key = "SWAP_COUNT";
      swapCountKey.defaultValue = initialCount;
      swapCount = swapCountKey;
      Long initialTime = 0L;
      BooleanKey swapTimeKey = new BooleanKey();
      swapTimeKey.key = "SWAP_LAST_TIME";
      swapTimeKey.defaultValue = initialTime;
      swapLastTime = swapTimeKey;
      Boolean enabled = Boolean.TRUE;
      BooleanKey splashKey = new BooleanKey();
      splashKey.key = "IS_FTUS_SPLASH";
      splashKey.defaultValue = enabled;
      ftusSplashShown = splashKey;
      BooleanKey tipKey = new BooleanKey();
      tipKey.key = "IS_FIRST_SHOW_TIP";
      tipKey.defaultValue = enabled;
      firstShowTip = tipKey;
      // A result whose paths are both null, like this one, makes clearUnsaved delete nothing.
      CompareImageResult emptyResult = new CompareImageResult(null, null, null);
      BooleanKey imageKey = new BooleanKey();
      imageKey.key = "UNSAVED_IMAGE_DATA";
      imageKey.defaultValue = emptyResult;
      unsavedImageData = imageKey;
      BooleanKey videoKey = new BooleanKey();
      videoKey.key = "UNSAVED_VIDEO_DATA";
      videoKey.defaultValue = "";
      unsavedVideoData = videoKey;
      BooleanKey faceDialogKey = new BooleanKey();
      faceDialogKey.key = "IS_FACE_DIALOG_SHOWN";
      faceDialogKey.defaultValue = disabled;
      faceDialogShownKey = faceDialogKey;
   }

   /**
    * Files are deleted before the value is cleared, because once null is written the paths can no
    * longer be read through this key. A false return from File.delete is ignored, so the clear
    * still goes ahead.
    */
   public final void clearUnsaved() {
      CompareImageResult result = (CompareImageResult)this.get(unsavedImageData);
      if (result != null) {
         if (result.getOriginPath() != null) {
            String originPath = result.getOriginPath();
            Checks.checkNotNull(originPath);
            (new File(originPath)).delete();
         }

         if (result.getResultPath() != null) {
            String resultPath = result.getResultPath();
            Checks.checkNotNull(resultPath);
            (new File(resultPath)).delete();
         }
      }

      // The value comes first and the key second; null is written even when get returned null.
      this.put(null, unsavedImageData);
   }
}
