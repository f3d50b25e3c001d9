/*
 * Stand-in for a Kotlin reflection class descriptor (go.f_2) that the code only names (type checks, casts,
 * identity).
 */
package go;

public class f_2 {
}
