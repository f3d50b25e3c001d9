// Stand-in: media3's loadable task interface under the name MediaHelper uses.
package app.loader

typealias LoadTask = androidx.media3.exoplayer.upstream.Loader.Loadable
