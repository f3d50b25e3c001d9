package params

/** What the comparison loads: the origin (uri, path or URL) and the result (path or URL), and the file names. */
typealias ImageResultParams = gallery.CompareImageRequest
