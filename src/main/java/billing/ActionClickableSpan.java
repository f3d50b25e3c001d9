/*
 * A ClickableSpan whose click runs the given ConfirmAction whatever the style; style only changes
 * how the text is drawn. Style 0 paints the text in neutral_300 with no underline. Other styles
 * paint it neutral_000 and keep the underline that ClickableSpan sets by default.
 */
package billing;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;

import app.ixdanex.App;

import androidx.core.content.ContextCompat;

import functions.ConfirmAction;

import runtime.Checks;

public final class ActionClickableSpan extends ClickableSpan {

    /**
     * 0 selects the neutral_300 look without underline; any other value selects the underlined
     * neutral_000 look.
     */
    public final int style;
    public final ConfirmAction action;

    public ActionClickableSpan(int style, ConfirmAction action) {
        super();
        this.style = style;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int style = this.style;
        ConfirmAction action = this.action;
        switch (style) {
            case 0:
                Checks.checkNotNullParameter(view, "widget");
                action.invoke();
                return;
            default:
                Checks.checkNotNullParameter(view, "widget");
                action.invoke();
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (style) {
            case 0:
                Checks.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                // The colour is resolved from the application context on every draw, overriding
                // the link colour that super just applied.
                textPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.neutral_300));
                textPaint.setUnderlineText(false);
                return;
            default:
                Checks.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(ContextCompat.getColor(App.getContext(), R.color.neutral_000));
                return;
        }
    }
}
