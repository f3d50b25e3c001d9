// Stand-ins: media3's metadata decoders under the names MediaHelper uses; DecoderFactory marks their maker.
package app.metadata

interface DecoderFactory
