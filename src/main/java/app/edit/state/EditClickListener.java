/*
 * Routes clicks on the edit screen by an action code fixed at construction: 0 opens the purchase
 * screen, 1 behaves as the action bar back button, and any other value starts a swap. The premium
 * and swap paths first log an analytics event, chosen by the fragment's edit mode ordinal, before
 * navigating or swapping.
 */
package app.edit.state;

import android.view.View;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.edit.EditFragment;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;
import app.template.BaseTemplateHolder;
import app.trending.TemplateItem;
import app.ui.BaseFragment;
import kotlin.Pair;
import collections.MapUtils;
import text.StringUtils;
import app.ui.ScreenHelpers;

public final class EditClickListener implements View.OnClickListener {
    public final int action;
    public final EditFragment fragment;

    public EditClickListener(EditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int defaultIndex;
        EditFragment editFragment;
        switch (this.action) {
            case 0:
                defaultIndex = EditFragment.DEFAULT_INDEX;
                editFragment = this.fragment;
                switch (editFragment.editMode.ordinal()) {
                    case 0:
                        ScreenHelpers.logEvent(editFragment, AnalyticsEvent.EDIT_PREMIUM_CLICK, null);
                        break;
                    default:
                }

                BaseFragment.navigateTo(editFragment, R.id.iapFragment, null, 14);
                break;
            case 1:
                defaultIndex = EditFragment.DEFAULT_INDEX;
                editFragment = this.fragment;
                editFragment.onActionBarBackClick();
                break;
            default:
                defaultIndex = EditFragment.DEFAULT_INDEX;
                editFragment = this.fragment;
                switch (editFragment.editMode.ordinal()) {
                    case 0:
                        // Reads the current template from the holder behind templateFragment. A
                        // null template leaves thumbUrl null.
                        TemplateItem item = ((BaseTemplateHolder) editFragment.templateFragment.getValue()).getTemplate();
                        String thumbUrl;
                        if (item != null) {
                            thumbUrl = item.thumbUrl;
                        }
                        else {
                            thumbUrl = null;
                        }
                        AnalyticsEvent event = AnalyticsEvent.EDIT_SWAP_CLICK;
                        AnalyticsParam param = AnalyticsParam.TEMPLATE_NAME;
                        String templateName = null;
                        if (thumbUrl != null) {
                            // The name is the text after the last slash, then before the last dot.
                            // For example, a URL ending in /faces/smile.jpg gives smile.jpg and
                            // then smile.
                            String fileName = StringUtils.afterLast(thumbUrl, "/");
                            templateName = StringUtils.beforeLast(fileName, ".");
                        }
                        // With no thumbnail URL the event is still logged, with null under
                        // TEMPLATE_NAME.
                        ScreenHelpers.logEvent(editFragment, event, MapUtils.toMap(new Pair(param, templateName)));
                        break;
                    case 1:
                        // Ordinal 1 logs a different swap event with no parameters. Any other
                        // ordinal logs nothing but still swaps below.
                        ScreenHelpers.logEvent(editFragment, AnalyticsEvent.EDIT_SWAP_CLICK_ALT, null);
                        break;
                }

                // The swap starts in every edit mode, after any logging.
                editFragment.onSwapClick();
        }

    }
}
