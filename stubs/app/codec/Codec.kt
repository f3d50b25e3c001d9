// Stand-ins for media3's codec adapter types: the configuration is media3's own; the adapter holds the started codec.
package app.codec

import android.media.MediaCodec

typealias CodecConfiguration = androidx.media3.exoplayer.mediacodec.MediaCodecAdapter.Configuration

interface CodecAdapter

interface CodecAdapterFactory {
    @Throws(java.io.IOException::class)
    fun createAdapter(configuration: CodecConfiguration): CodecAdapter
}

class SyncCodecAdapter(val codec: MediaCodec) : CodecAdapter
