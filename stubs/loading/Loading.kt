// Stand-ins for Glide's model-loader registry types under renamed names: a factory builds a loader from the
// registry, a fetcher factory builds the data fetcher of a content Uri.
package loading

import android.net.Uri
import com.bumptech.glide.load.data.e_2

interface Loader

class LoaderRegistry

interface LoaderFactory {
    fun build(registry: LoaderRegistry): Loader
}

interface FetcherFactory {
    fun buildFetcher(uri: Uri): e_2
}

/** Loads content Uris through the fetcher factory. */
class ContentUriLoader(val factory: FetcherFactory) : Loader
