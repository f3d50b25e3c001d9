package app.settings2;

import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapLimit;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingConfig;

import java.util.List;

import app.data.SwapRepository;

/**
 * Until assigned, the mutable fields hold Java defaults: null for objects and false for flags.
 */
public abstract class RemoteConfig {
   public static final SwapRepository repository = new SwapRepository();
   public static TrendingConfig config;
   public static boolean isUserPro;
   public static boolean isshowAds;
   public static boolean ishasSwapped;
   public static List itemLatest;
   public static SwapLimit swapLimit;
}
