package cache

/** How Glide caches a loaded image on disk. */
typealias CachePolicy = com.bumptech.glide.load.engine.DiskCacheStrategy
