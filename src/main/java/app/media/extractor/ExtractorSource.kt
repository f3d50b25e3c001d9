/*
 * Turns stream packets into an output format and an optional seeker, keeping header and state
 * between calls until reset(true). The first readPayload call builds the format, and a type-3
 * packet replaces the header with one holding seek points and builds a StreamSeeker. A packet
 * starting with 0xFF hands that seeker to the output and returns false.
 */
package app.media.extractor

import buffer.ByteReader
import metadata.DismissCallbackAdapter
import setup.StreamSetup

class ExtractorSource : BaseExtractor() {

    var header: DismissCallbackAdapter? = null
    var state: StreamSeeker? = null

    override fun readLength(input: ByteReader): Long {
        val data = input.data
        // Audio frames start with 0xFF; the block size key sits in the upper nibble of the third byte.
        if (data[0].toInt() == 0xFF.toByte().toInt()) {
            // Infix calls group left to right: the byte is masked to 0..255 and then shifted,
            // giving 0..15; for example, 0x7A yields 7.
            val packetType = data[2].toInt() and 0xFF shr 4
            if (packetType == 6 || packetType == 7) {
                // The long is read and discarded, so for types 6 and 7 only the read position
                // moves before the call below.
                input.skipBytes(4)
                input.readEncodedLong()
            }
            val packetSize = com.bumptech.glide.d_2.S(packetType, input)
            input.setPosition(0)
            return packetSize.toLong()
        }
        return -1L
    }

    override fun readPayload(input: ByteReader, trackDataOffset: Long, output: StreamSetup): Boolean {
        val data = input.data
        val current = header
        if (current == null) {
            // The first packet carries the stream header; its payload starts at offset 9.
            val created = DismissCallbackAdapter(data, 17)
            header = created
            val payload = data.copyOfRange(9, input.limit)
            output.format = created.buildFormat(payload, null)
            return true
        }
        val first = data[0].toInt()
        when {
            (first and 0x7F) == 3 -> {
                val seekPoints = kotlin.jvm.internal.j_2.k(input)
                // Every field is copied from the previous header except the seek table, and this
                // new header also becomes the seeker's metadata.
                header = DismissCallbackAdapter(
                    current.minBlockSize,
                    current.maxBlockSize,
                    current.minFrameSize,
                    current.maxFrameSize,
                    current.sampleRate,
                    current.channelCount,
                    current.bitsPerSample,
                    current.totalSamples,
                    seekPoints,
                    current.tags,
                )
                state = StreamSeeker().apply {
                    metadata = header
                    seekTable = seekPoints
                    dataOffset = -1
                    seekTarget = -1
                }
                return true
            }
            // -1 is the signed value of byte 0xFF; if no type-3 packet came first, state is null
            // and no seeker is set.
            first == -1 -> {
                state?.let {
                    it.dataOffset = trackDataOffset
                    output.seeker = it
                }
                output.format as androidx.media3.common.Format
                return false
            }
            else -> {
                return true
            }
        }
    }

    override fun reset(inputStarted: Boolean) {
        super.reset(inputStarted)
        // A reset without inputStarted keeps the header and seek state.
        if (inputStarted) {
            header = null
            state = null
        }
    }
}
