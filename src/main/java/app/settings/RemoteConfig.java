/*
 * Shared static state: one Repo instance plus trending config, flags, trending faces and a swap
 * limit that other code assigns and reads; until assigned, the booleans are false and the
 * references null.
 */
package app.settings;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.Face;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapLimit;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingConfig;

import java.util.List;

import config.Repo;

public abstract class RemoteConfig {
   public static final Repo repository = new Repo();
   public static TrendingConfig trendingConfig;
   public static boolean isPro;
   public static boolean showIapAfterOnboarding;
   public static boolean hasSwapped;
   public static List<Face> trendingItems;
   public static SwapLimit swapLimit;
}
