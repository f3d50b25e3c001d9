/*
 * Immutable request naming the ads SDK and saying whether the call should record an observation;
 * equality, hashing and text cover both fields.
 */
package ads.topics;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsRequest {
    
    public final String adsSdkName;
    
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {

        // A null SDK name throws here, so hashCode can later call adsSdkName.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(adsSdkName, "adsSdkName");

        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof TopicsRequest)) {
            return false;
        }

        TopicsRequest that = (TopicsRequest) other;

        // Names are compared first, and the flag is checked only when the names match.
        return !Intrinsics.areEqual(this.adsSdkName, that.adsSdkName) ? false : this.shouldRecordObservation == that.shouldRecordObservation;
    }

    @Override
    public int hashCode() {

        return this.adsSdkName.hashCode() * 31 + Boolean.hashCode(this.shouldRecordObservation);
    }

    @Override
    public String toString() {

        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
