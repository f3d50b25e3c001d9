package api

/** Loads a file as an InputStream through its opener (MediaStreamLoader mode 11 opens, closes and names the data). */
typealias StreamLoader = com.bumptech.glide.load.model.FileLoader<java.io.InputStream>
