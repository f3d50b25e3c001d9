/*
 * AbstractCallback whose completion does nothing; enabled is passed unchanged to the superclass.
 */
package app.ads;

import callbacks.AbstractCallback;

public final class NoOpCallback extends AbstractCallback {

  @Override
  public final void onCompleted() {
  }

  public NoOpCallback(boolean enabled) {
    super(enabled);
  }
}
