// Stand-in for the builder of media3's track-selection parameters under its renamed name: a(type) clears the
// overrides of a track type, g(type) selects that type automatically again, v holds the ignored text-selection flags.
package w2;

import java.util.HashSet;
import java.util.Set;

public final class i_2 {
    public final Set<Integer> clearedOverrideTypes;
    public final Set<Integer> autoTypes;
    public int v;

    public i_2(j_2 parameters) {
        this.clearedOverrideTypes = new HashSet<>(parameters.clearedOverrideTypes);
        this.autoTypes = new HashSet<>(parameters.autoTypes);
        this.v = parameters.ignoredTextSelectionFlags;
    }

    public final i_2 a(int trackType) {
        clearedOverrideTypes.add(trackType);
        return this;
    }

    public final i_2 g(int trackType) {
        autoTypes.add(trackType);
        return this;
    }
}
