package app.metadata.icy
// Stand-in: media3 ICY stream-metadata decoder.
typealias IcyDecoder = androidx.media3.extractor.metadata.icy.IcyDecoder
