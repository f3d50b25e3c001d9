package actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * A permission result action (kind 2 granted, 3 denied) that runs the given callback.
 */
public final class ActionWrapper implements Function0<Object> {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
