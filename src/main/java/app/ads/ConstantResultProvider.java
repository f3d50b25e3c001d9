package app.ads;

import app.analytics.AppMetricaReporter;
import kotlin.jvm.functions.Function0;

/** Builds a value that needs no owner; kind 5 is the AppMetrica reporter. */
public final class ConstantResultProvider implements Function0<Object> {
    public final int kind;

    public ConstantResultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new AppMetricaReporter();
    }
}
