package app.metadata.ait
// Stand-in: media3 DVB application-information-table decoder.
typealias DvbAitDecoder = androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
