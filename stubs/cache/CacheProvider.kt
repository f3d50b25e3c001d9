// Stand-in for Lottie's network-cache provider: the context whose cache directory holds the files.
package cache

class CacheProvider(val context: Any?)
