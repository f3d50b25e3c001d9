// Stand-in for media3's Player interface under its renamed name (the app's players implement it).
package a2;

public interface u0_2 {
}
