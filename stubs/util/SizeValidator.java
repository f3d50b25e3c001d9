// Stand-in for Glide's hash helper (com.bumptech.glide.util.Util.hashCode(Object, int)) under the name the key classes use.
package util;

public final class SizeValidator {
    private SizeValidator() {
    }

    public static int hashOf(int value, Object object) {
        return com.bumptech.glide.util.Util.hashCode(object, value);
    }
}
