// Stand-in for the cached resource type (a parsed Lottie composition in the library).
package app.resource;

public class CachedResource {
}
