/*
 * Lists two model tasks. toKey maps each to a short lower-case key, and toUseCaseKey maps each to
 * an upper-case use-case key.
 */
package app.ixdanex;

import androidx.fragment.app.z_2;

/**
 * Model tasks with their keys.
 */
public enum MtmlTask {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION;

    public final String toKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "integrity_detect";
            case MTML_APP_EVENT_PREDICTION:
                return "app_event_pred";
            // Reached only by a constant that no case of the switch covers; both switches list
            // every declared constant.
            default:
                throw new z_2(0, 0);
        }
    }

    public final String toUseCaseKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "MTML_INTEGRITY_DETECT";
            case MTML_APP_EVENT_PREDICTION:
                return "MTML_APP_EVENT_PRED";
            default:
                throw new z_2(0, 0);
        }
    }
}
