/*
 * Wraps any non-null object as a DigestKey: equality and hash come from the wrapped object, while
 * the digest is fed the bytes of its toString text.
 */
package app.cache.key;

import java.security.MessageDigest;

import digest.DigestKey;

public final class ObjectKey implements DigestKey {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected up front because equals, hashCode and updateDigest all dereference
        // object.
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{"
                + "object="
                + object
                + '}';
    }
}
