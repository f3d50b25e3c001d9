// Stand-in for Lottie's composition cache store: AndroidX's LRU cache under this name.
package app.cache;

public class BoundedCache extends androidx.collection.LruCache<Object, Object> {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
