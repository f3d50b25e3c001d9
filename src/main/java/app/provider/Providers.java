/*
 * Holds app-wide instances as public static final fields, each built once when the class
 * initializes; api comes from MediaStreamLoader.createApiClient() rather than a constructor.
 */
package app.provider;

import app.billing.FeatureFlags;
import app.billing.ScopeHolder;

import app.shape.MediaHelper;

import app.imaging.ImageLoader;

import api.ApiClientBuilder;

import app.media.loader.MediaStreamLoader;

public abstract class Providers {
   public static final MediaHelper eventBus = new MediaHelper();
   public static final ScopeHolder billing = new ScopeHolder();
   public static final FeatureFlags analytics = new FeatureFlags();
   public static final ImageLoader imageLoader = new ImageLoader();
   public static final ApiClientBuilder api = MediaStreamLoader.createApiClient();
}
