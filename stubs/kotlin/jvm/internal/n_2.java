// Stand-in for a Kotlin property reference as the property copier reads it: only its name.
package kotlin.jvm.internal;

public interface n_2 {
    String getName();
}
