// Stand-in for media3's BasePlayer under its renamed name: c(command) tells whether a player command is available.
package a2;

public abstract class k_2 implements u0_2 {
    public abstract boolean c(int command);
}
