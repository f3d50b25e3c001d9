package app.metadata.emsg
// Stand-in: media3 event-message decoder.
typealias EmsgDecoder = androidx.media3.extractor.metadata.emsg.EventMessageDecoder
