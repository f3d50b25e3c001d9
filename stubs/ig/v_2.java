// Stand-in for Material's password-toggle end-icon delegate under its renamed name: f is the edited field, q()
// refreshes the icon after the masking changed.
package ig;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public void q() {
    }
}
