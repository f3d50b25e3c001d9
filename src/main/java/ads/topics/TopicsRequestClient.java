/*
 * Subclass of g_2 that turns a TopicsRequest into the platform GetTopicsRequest, copying the SDK
 * name and the observation flag onto a builder obtained from f0_2.d().
 */
package ads.topics;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;

import app.player.ui.f0_2;

import ads.topics.g_2;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequestClient extends g_2 {
    public TopicsRequestClient(TopicsManager mgr) {
        super(mgr);
    }

    @Override
    public final GetTopicsRequest f(TopicsRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");

        // Both fields are copied unchanged, and the result of build() is null-checked before it is
        // returned.
        GetTopicsRequest build = f0_2.d().setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n            .s\u2026ion)\n            .build()");
        return build;
    }
}
