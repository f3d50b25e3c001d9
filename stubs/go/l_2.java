/*
 * Stand-in for a Kotlin reflection declaration descriptor (go.l_2) that the code only names (type checks, casts,
 * identity).
 */
package go;

public class l_2 {
}
