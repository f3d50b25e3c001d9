/*
 * Callback pair for one ad load: one method for failure, one for success with the loaded data.
 */
package app.ads;

public interface AdLoadCallback {

  void onFailure(Exception exception);

  void onSuccess(Object data);
}
