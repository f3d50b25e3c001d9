/*
 * Builds the reporters for an AnalyticsHub on demand: index 0 yields a FirebaseReporter and any
 * other index a FacebookReporter, each given the hub's context.
 */
package app.analytics;

import app.checks.Checks;
import app.function.ConfirmAction;

public final class ReporterFactory implements ConfirmAction {
    public final int index;

    public final AnalyticsHub owner;

    public ReporterFactory(AnalyticsHub owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0, not just 1, falls to the Facebook branch.
        switch (this.index) {
            case 0:
                AnalyticsHub hub = this.owner;
                Checks.checkParameterNotNull(hub, "this$0");
                return new FirebaseReporter(hub.context);
            default:
                hub = this.owner;
                Checks.checkParameterNotNull(hub, "this$0");
                return new FacebookReporter(hub.context);
        }
    }
}
