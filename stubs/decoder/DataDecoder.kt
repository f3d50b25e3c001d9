// Stand-in for Glide's file opener under its renamed members: opens a file as data, closes the data, names its class;
// Glide's FileLoader reaches them through open/close.
package decoder

import com.bumptech.glide.load.model.FileLoader
import java.io.File
import java.io.IOException
import java.io.InputStream

interface DataDecoder : FileLoader.FileOpener<InputStream> {
    @Throws(IOException::class)
    fun openFile(file: File): Any

    @Throws(IOException::class)
    fun closeData(data: Any)

    override fun open(file: File): InputStream = openFile(file) as InputStream

    override fun close(data: InputStream) = closeData(data)
}
