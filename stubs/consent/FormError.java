// Stand-in for Google UMP's FormError: why a consent form or consent update failed. The consent stand-ins never
// fail, so nothing creates one; the app's callbacks only name the type.
package consent;

public final class FormError {
}
