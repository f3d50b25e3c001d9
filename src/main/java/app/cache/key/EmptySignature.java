/*
 * A DigestKey that feeds no bytes to the digest, leaving the MessageDigest unchanged; INSTANCE is
 * a ready-made shared value.
 */
package app.cache.key;

import java.security.MessageDigest;

import digest.DigestKey;

public final class EmptySignature implements DigestKey {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
