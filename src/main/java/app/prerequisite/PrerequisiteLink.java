/*
 * Immutable link stating that one id depends on another id as its prerequisite.
 */
package app.prerequisite;

import util.Checks;

public final class PrerequisiteLink {

    public final String dependentId;
    public final String prerequisiteId;


    public PrerequisiteLink(String dependentId, String prerequisiteId) {

        // Only prerequisiteId goes through the null check; dependentId is stored unchecked.
        Checks.checkNotNull(prerequisiteId, "prerequisiteId");

        this.dependentId = dependentId;
        this.prerequisiteId = prerequisiteId;
    }
}
