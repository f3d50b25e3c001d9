/*
 * Wraps a list of entries and treats it as a set for equality and hashing, so two wrappers that
 * hold the same entries in a different order compare equal and share a hash code.
 */
package ads.topics;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class Topics {
    public final List topics;

    public Topics(List topics) {

        Intrinsics.checkNotNullParameter(topics, "topics");

        this.topics = topics;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof Topics)) {
            return false;
        }

        List ownTopics = this.topics;

        // Equal sizes are required before the sets are compared, so [a, b] and [a, b, b] differ
        // even though their sets match.
        if (ownTopics.size() != ((Topics) other).topics.size()) {
            return false;
        }

        // Order-insensitive comparison
        return Intrinsics.areEqual(new HashSet(ownTopics), new HashSet(((Topics) other).topics));
    }

    @Override
    public int hashCode() {

        List ownTopics = this.topics;

        // Order-insensitive, as equals is
        return Objects.hash(new HashSet(ownTopics));
    }

    @Override
    public String toString() {

        return "Topics=" + this.topics;
    }
}
