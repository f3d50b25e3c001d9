/*
 * Stand-in for a Kotlin reflection type that the code only names (casts).
 */
package vp;

public class f0_2 {
}
