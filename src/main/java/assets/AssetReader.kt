package assets

import android.content.Context

/** Reads a bundled asset as UTF-8 text. */
object AssetReader {
    @JvmStatic
    fun readText(context: Context, name: String): String =
        context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
