// Stand-in for Material's date picker dialog under its renamed name: d() answers the confirm click.
package com.google.android.material.datepicker;

public class m_2 {
    public static int A;

    public void d() {
    }
}
