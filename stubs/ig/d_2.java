// Stand-in for Material's clear-text end-icon delegate under its renamed name: i is the edited field, q() refreshes
// the icon after the text changed.
package ig;

import android.widget.EditText;

public class d_2 {
    public EditText i;

    public void q() {
    }
}
