// Stand-in for Glide's URL model loader: loads a model given as a URL or its text through the GlideUrl loader.
package fa

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import java.io.InputStream

class j0_2(private val glideUrlLoader: ModelLoader<GlideUrl, InputStream>) : ModelLoader<Any, InputStream> {
    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream>? =
        glideUrlLoader.buildLoadData(GlideUrl(model.toString()), width, height, options)

    override fun handles(model: Any): Boolean = true
}
