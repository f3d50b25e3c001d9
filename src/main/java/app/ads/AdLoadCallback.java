package app.ads;

/**
 * Result of a native ad load; success carries the loaded ad data.
 */
public interface AdLoadCallback {

  void onFailure(Exception exc);

  void onSuccess(Object obj);
}
