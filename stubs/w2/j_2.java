// Stand-in for media3's track-selection parameters under their renamed name: the track types set back to automatic
// selection and the ignored text-selection flags.
package w2;

import java.util.HashSet;
import java.util.Set;

public final class j_2 {
    public final Set<Integer> clearedOverrideTypes;
    public final Set<Integer> autoTypes;
    public final int ignoredTextSelectionFlags;

    /** No track type changed and no text flag ignored: what a player starts with. */
    public j_2() {
        this.clearedOverrideTypes = new HashSet<>();
        this.autoTypes = new HashSet<>();
        this.ignoredTextSelectionFlags = 0;
    }

    public j_2(i_2 builder) {
        this.clearedOverrideTypes = new HashSet<>(builder.clearedOverrideTypes);
        this.autoTypes = new HashSet<>(builder.autoTypes);
        this.ignoredTextSelectionFlags = builder.v;
    }
}
