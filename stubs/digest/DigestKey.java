// Stand-in for Glide's cache key interface (com.bumptech.glide.load.Key) under the name the copied key classes use.
package digest;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface DigestKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
