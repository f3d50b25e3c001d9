/*
 * Reacts to view layout changes in one of two ways, chosen by kind. Kind 0 keeps the PopupWindow
 * held by a PlayerControls positioned when the controls are resized. Any other kind recomputes
 * whether a PopupLayoutHelper should use its minimal layout. Layout-changing work for the helper
 * is posted to the view as a LayoutUpdateTask instead of running inside the callback.
 */
package app.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                PlayerControls controls = (PlayerControls) target;
                controls.getClass();
                // Only a change in width or height counts; a move with the same size leaves the
                // popup alone. Offsets are measured from the view's bottom-left corner. For
                // example, controls 1000 wide, a popup 300 wide and n of 20 give an x offset of
                // 680, which puts the popup's right edge 20 inside. Passing -1 for width and
                // height keeps the popup's current size.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    PopupWindow popupWindow = controls.m;
                    if (popupWindow.isShowing()) {
                        controls.q();
                        popupWindow.update(view, (controls.getWidth() - popupWindow.getWidth()) - controls.n, (-popupWindow.getHeight()) - controls.n, -1, -1);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Switches to the minimal layout when the controls no longer fit the available space.
                PopupLayoutHelper popupLayoutHelper = (PopupLayoutHelper) target;
                View root = popupLayoutHelper.a;
                int width = (root.getWidth() - root.getPaddingLeft()) - root.getPaddingRight();
                int height = (root.getHeight() - root.getPaddingBottom()) - root.getPaddingTop();
                View centerView = popupLayoutHelper.c;
                int centerWidth = PopupLayoutHelper.d(centerView);
                int horizontalPadding = centerView == null ? 0 : centerView.getPaddingLeft() + centerView.getPaddingRight();
                // The center's d() value minus its own horizontal padding is its content width. A
                // null center contributes no padding.
                int contentWidth = centerWidth - horizontalPadding;
                int centerHeight;
                if (centerView == null) {
                    centerHeight = 0;
                } else {
                    centerHeight = centerView.getHeight();
                    ViewGroup.LayoutParams centerParams = centerView.getLayoutParams();
                    if (centerParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams centerMargins = (ViewGroup.MarginLayoutParams) centerParams;
                        centerHeight += centerMargins.topMargin + centerMargins.bottomMargin;
                    }
                }
                int verticalPadding = centerView == null ? 0 : centerView.getPaddingTop() + centerView.getPaddingBottom();
                int contentHeight = centerHeight - verticalPadding;
                int extraWidth = PopupLayoutHelper.d(popupLayoutHelper.i);
                // minWidth is the larger of the center content width and the sum of d() for k and
                // i.
                int minWidth = Math.max(contentWidth, PopupLayoutHelper.d(popupLayoutHelper.k) + extraWidth);
                View bottomBar = popupLayoutHelper.d;
                int barHeight;
                if (bottomBar == null) {
                    barHeight = 0;
                } else {
                    barHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams barParams = bottomBar.getLayoutParams();
                    if (barParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams barMargins = (ViewGroup.MarginLayoutParams) barParams;
                        barHeight += barMargins.topMargin + barMargins.bottomMargin;
                    }
                }
                // The layout is minimal unless the inner width exceeds minWidth and the inner
                // height exceeds twice the bar height plus the center content. For example, with a
                // bar of 100 and content of 120, the height must be over 320, so a height of 300
                // gives minimal.
                boolean minimal = !(width > minWidth && height > barHeight * 2 + contentHeight);
                // Task 5 is posted only when the mode flips, so repeated layouts in the same mode
                // do not queue it again.
                if (popupLayoutHelper.A != minimal) {
                    popupLayoutHelper.A = minimal;
                    view.post(new LayoutUpdateTask(popupLayoutHelper, 5));
                }
                // While the layout is not minimal, a width change also posts task 6. Height-only
                // changes do not.
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!popupLayoutHelper.A && widthChanged) {
                    view.post(new LayoutUpdateTask(popupLayoutHelper, 6));
                    return;
                }
                return;
        }
    }
}
