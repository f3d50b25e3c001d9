package app.media.loader

/** The kinds of file the animation network cache keeps, with their file-name extensions. */
enum class CacheFileType(val extension: String) {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz"),
}
