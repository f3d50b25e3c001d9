package app.metadata.scte35
// Stand-in: media3 SCTE-35 decoder.
typealias Scte35Decoder = androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder
