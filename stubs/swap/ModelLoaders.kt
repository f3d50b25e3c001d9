// Stand-ins for Glide's model-loader plumbing under the names MediaStreamLoader and CodecDispatcher use: the loader
// and its registry are Glide's; a factory builds a loader from the registry; the adapter serves files through a file
// loader, the wrapper hands a string model on to a Uri loader.
package swap

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.bumptech.glide.load.model.StringLoader
import java.io.File
import java.io.IOException
import java.io.InputStream

typealias ModelLoader<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
typealias ModelLoaderRegistry = com.bumptech.glide.load.model.MultiModelLoaderFactory

interface ModelLoaderFactory {
    fun buildLoader(registry: ModelLoaderRegistry): ModelLoader<*, *>
}

class ModelLoaderAdapter(fileLoader: ModelLoader<File, InputStream>, val kind: Int) :
    ModelLoader<File, InputStream> by fileLoader

class ModelLoaderWrapper(uriLoader: ModelLoader<Uri, InputStream>, val kind: Int) :
    ModelLoader<String, InputStream> by StringLoader(uriLoader)

/** Points a media retriever or extractor at the loaded data. */
interface Callback {
    fun setRetrieverSource(retriever: MediaMetadataRetriever, data: Any)

    @Throws(IOException::class)
    fun setExtractorSource(extractor: MediaExtractor, data: Any)
}
