// Stand-in for media3's Format under its renamed name, as far as the image renderer check reads it: n is the
// sample MIME type.
package androidx.media3.common;

public final class b_2 {
    public final String n;

    public b_2(String sampleMimeType) {
        this.n = sampleMimeType;
    }
}
