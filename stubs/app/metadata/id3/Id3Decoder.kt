package app.metadata.id3
// Stand-in: media3 ID3 decoder.
typealias Id3Decoder = androidx.media3.extractor.metadata.id3.Id3Decoder
