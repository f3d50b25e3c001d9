package common;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * The window of a sheet dialog fragment.
 */
public final class SheetDialog extends Dialog {
    public final DialogFragment owner;

    public SheetDialog(DialogFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }
}
