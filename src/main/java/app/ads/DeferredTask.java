/*
 * Runnable whose behaviour depends on kind: each kind casts target to a different type and uses
 * flag as its boolean argument. Kind 0 runs a wrapped Runnable once, kind 1 sets a switch state,
 * kind 3 sets whether a player view is showing, and kinds other than 0 to 3 pass the flag to a
 * player controller.
 */
package app.ads;

public final class DeferredTask implements Runnable {

  public final int kind;
  public boolean flag;
  public final Object target;

  public DeferredTask(int kind, Object target, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
  }

  public DeferredTask(Runnable runnable) {
    this.kind = 0;
    this.target = runnable;
  }

  @Override
  public final void run() {
    Object target = this.target;

    switch (this.kind) {
      case 0:
        // Runs the wrapped task only once
        if (!this.flag) {
          ((Runnable) target).run();
          // flag is set only after run() returns, so if the wrapped task throws, the next call
          // runs it again.
          this.flag = true;
        }
        return;

      case 1:
        toggles.SwitchHolder switchHolder = (toggles.SwitchHolder) target;

        boolean newState = this.flag;
        switchHolder.getClass();

        validation.SizeValidator.check();

        togglestate.SwitchState state = (togglestate.SwitchState) switchHolder.state;

        boolean prev = state.enabled;
        state.enabled = newState;
        // The listener is told only on a real change; setting the same value again stays silent.
        if (prev != newState) {
          togglelisteners.SwitchListener listener = (togglelisteners.SwitchListener) state.listener;
          listener.onSwitchChanged(newState);
        }
        return;

      case 2:
        grid.GridIndex.reject(target);
        throw null;

      case 3:
        player.PlayerView playerView = (player.PlayerView) target;
        boolean show = this.flag;
        int flags = player.PlayerView.FLAGS;
        playerView.setShowing(show);
        return;

      default:
        player.PlayerController controller = (player.PlayerController) target;
        connection.ConnectionMode mode = controller.session.mode;
        connection.ConnectionMode bindMode = connection.ConnectionMode.BIND;
        // The flag is applied at once only when the session mode is at least BIND and the
        // controller is bound. Otherwise it is kept in pendingFlag, and bind() is called if the
        // mode allows.
        if (mode.isAtLeast(bindMode) && controller.isBound()) {
          controller.applyFlag(this.flag);
        } else {
          controller.pendingFlag = this.flag;
          if (controller.session.mode.isAtLeast(bindMode)) {
            controller.bind();
          }
        }
        return;
    }
  }
}
