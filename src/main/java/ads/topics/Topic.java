/*
 * Immutable value for one topic, made of a taxonomy version, a model version and a topic code,
 * with equality, hashing and text built from all three numbers.
 */
package ads.topics;

public final class Topic {
    
    public final long taxonomyVersion;
    
    public final long modelVersion;
    
    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }

        Topic that = (Topic) other;

        // Topics are equal only when all three numbers match, so (1, 2, 10) and (1, 3, 10) differ
        // by model version alone.
        return this.taxonomyVersion == that.taxonomyVersion && this.modelVersion == that.modelVersion && this.topicCode == that.topicCode;
    }

    @Override
    public int hashCode() {
        int taxonomyHash = Long.hashCode(this.taxonomyVersion);
        int modelHash = Long.hashCode(this.modelVersion);

        // Combines the three hashes with the multiplier 31, so equal topics always hash alike; int
        // overflow simply wraps.
        return (taxonomyHash * 31 + modelHash) * 31 + Integer.hashCode(this.topicCode);
    }

    @Override
    public String toString() {

        return "Topic { TaxonomyVersion=" + this.taxonomyVersion + ", ModelVersion=" + this.modelVersion + ", TopicCode=" + this.topicCode + " }";
    }
}
