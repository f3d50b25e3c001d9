// Stand-in for Glide's media data source over a byte buffer (its video decoder's ByteBuffer initializer).
package ia

import android.media.MediaDataSource
import java.nio.ByteBuffer

class g0_2(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) {
            return -1
        }
        val count = minOf(size.toLong(), buffer.limit() - position).toInt()
        val source = buffer.duplicate()
        source.position(position.toInt())
        source.get(bytes, offset, count)
        return count
    }

    override fun getSize(): Long = buffer.limit().toLong()

    override fun close() {}
}
