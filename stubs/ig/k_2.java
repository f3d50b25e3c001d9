// Stand-in for Material's dropdown end-icon delegate under its renamed name: u() toggles the dropdown.
package ig;

public class k_2 {
    public void u() {
    }
}
