/*
 * Pairs a DigestKey with an int version, so the same key under another version digests and
 * compares differently.
 */
package app.cache.key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import util.SizeValidator;

import digest.DigestKey;

public final class VersionedSignature implements DigestKey {
    public final int version;
    public final DigestKey key;

    public VersionedSignature(int version, DigestKey key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        key.updateDigest(messageDigest);
        // The version follows the key's bytes as four big-endian bytes; version 1 appends 00 00 00
        // 01.
        messageDigest.update(
                ByteBuffer.allocate(4).putInt(version).array());
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof VersionedSignature) {
            VersionedSignature other = (VersionedSignature) o;
            return this.version == other.version && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields are mixed into the hash, matching equals, which compares both.
        return SizeValidator.hashOf(version, key);
    }
}
