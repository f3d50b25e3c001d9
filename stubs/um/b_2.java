// Stand-in for the Vungle SDK's JSON service.
package um;

public final class b_2 {
}
