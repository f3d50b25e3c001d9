/*
 * One click listener for the paywall screen, with type choosing the action: 0 closes, 1 starts a
 * purchase, 2 selects the yearly plan and any other value selects the weekly plan. The purchase
 * and selection actions read or write the yearlySelected flag on the fragment's IapViewModel. The
 * purchase button therefore buys whichever plan the selectors last set. Each real selection or
 * purchase is logged through ScreenHelpers.logEvent with source iap_01 and the fragment's
 * fromPosition value.
 */
package billing;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment;


import java.util.Map;

import kotlin.Pair;

import collections.MapUtils;

import runtime.Checks;
import runtime.ResultUtils;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import tracking.EventBundle;
import app.ui.ScreenHelpers;

public final class IapClickListener implements View.OnClickListener {
	/**
	 * Fixed at construction; picks one of the four behaviours in onClick.
	 */
	public final int type;
    public final IapFragment fragment;

    public IapClickListener(IapFragment iapFragment, int type) {
		this.type = type;
        this.fragment = iapFragment;
    }

    @Override
    public final void onClick(View view) {
		int i = type;
        IapFragment iapFragment = fragment;
        switch (i) {
            case 0:
                int i2 = IapFragment.DEFAULT_INT;
                Checks.checkNotNullParameter(iapFragment, "this$0");
                iapFragment.onCloseClicked();
                return;
            case 1:
                int i3 = IapFragment.DEFAULT_INT;
                Checks.checkNotNullParameter(iapFragment, "this$0");
                String weeklyPrice;
                String planId;
                // The plan id and price string follow the flag: a yearly pick sends
                // yearly_1_no_trial with yearlyPrice. A null price becomes the text null through
                // String.valueOf.
                if (iapFragment.getViewModel().yearlySelected) {
                    weeklyPrice = String.valueOf(iapFragment.getViewModel().yearlyPrice);
                    planId = "yearly_1_no_trial";
                } else {
                    weeklyPrice = String.valueOf(iapFragment.getViewModel().weeklyPrice);
                    planId = "weekly_1_no_trial";
                }
                // A purchase tap logs paywallShown with baseline, position, source and plan, then
                // logs the variant bundle for this position and baseline with IS_RESTORE false.
                AnalyticsEvent g = AnalyticsEvent.paywallShown;
                Pair[] pairArr = new Pair[4];
                AnalyticsParam baseline = AnalyticsParam.BASELINE;
                pairArr[0] = new Pair(baseline, "baseline");
                AnalyticsParam fromPos = AnalyticsParam.FROM_POSITION;
                pairArr[1] = new Pair(fromPos, iapFragment.fromPosition.value);
                AnalyticsParam source = AnalyticsParam.SOURCE;
                pairArr[2] = new Pair(source, "iap_01");
                AnalyticsParam plan = AnalyticsParam.PLAN;
                pairArr[3] = new Pair(plan, planId);
                Map<AnalyticsParam, Object> params = MapUtils.toMap(pairArr);
                ScreenHelpers.logEvent(iapFragment, g, params);
                EventBundle b = g.variant(iapFragment.fromPosition, iapFragment.baseline);
                Pair[] pairArr2 = new Pair[2];
                AnalyticsParam isRestore = AnalyticsParam.IS_RESTORE;
                pairArr2[0] = new Pair(isRestore, false);
                pairArr2[1] = new Pair(plan, planId);
                Map<AnalyticsParam, Object> b2 = MapUtils.toMap(pairArr2);
                ScreenHelpers.logEvent(iapFragment, b, b2);
                // The purchase coroutine runs in the view model's scope and needs the hosting
                // activity; requireActivity throws if the fragment is not attached.
                IapViewModel listenVM = iapFragment.getViewModel();
                FragmentActivity requiredContext = iapFragment.requireActivity();
                Checks.checkNotNullExpressionValue(requiredContext, "requireActivity(...)");
                ResultUtils.launch(ViewModelKt.getViewModelScope(listenVM), null, new PurchaseCoroutine(requiredContext, planId, listenVM, weeklyPrice, null), 3);
                return;
            case 2:
                int i4 = IapFragment.DEFAULT_INT;
                Checks.checkNotNullParameter(iapFragment, "this$0");
                boolean yearlySelected2 = iapFragment.getViewModel().yearlySelected;
                // Tapping the plan that is already selected does nothing, so planSelected is
                // logged only on a real change.
                if (!yearlySelected2) {
                    AnalyticsEvent g2 = AnalyticsEvent.planSelected;
                    Pair[] pairArr3 = new Pair[4];
                    AnalyticsParam baseline2 = AnalyticsParam.BASELINE;
                    pairArr3[0] = new Pair(baseline2, "baseline");
                    AnalyticsParam fromPos2 = AnalyticsParam.FROM_POSITION;
                    pairArr3[1] = new Pair(fromPos2, iapFragment.fromPosition.value);
                    AnalyticsParam source2 = AnalyticsParam.SOURCE;
                    pairArr3[2] = new Pair(source2, "iap_01");
                    AnalyticsParam plan2 = AnalyticsParam.PLAN;
                    pairArr3[3] = new Pair(plan2, "yearly_1_no_trial");
                    Map<AnalyticsParam, Object> params2 = MapUtils.toMap(pairArr3);
                    ScreenHelpers.logEvent(iapFragment, g2, params2);
                    // The flag is set before updatePlanSelection so the view model and the drawn
                    // selection agree for the next purchase tap.
                    iapFragment.getViewModel().yearlySelected = true;
                    iapFragment.updatePlanSelection(true);
                    return;
                }
                return;
            default:
                int i5 = IapFragment.DEFAULT_INT;
                Checks.checkNotNullParameter(iapFragment, "this$0");
                boolean yearlySelected3 = iapFragment.getViewModel().yearlySelected;
                // Mirror of the yearly case: it switches only when yearly is currently selected.
                if (yearlySelected3) {
                    AnalyticsEvent g3 = AnalyticsEvent.planSelected;
                    Pair[] pairArr4 = new Pair[4];
                    AnalyticsParam baseline3 = AnalyticsParam.BASELINE;
                    pairArr4[0] = new Pair(baseline3, "baseline");
                    AnalyticsParam fromPos3 = AnalyticsParam.FROM_POSITION;
                    pairArr4[1] = new Pair(fromPos3, iapFragment.fromPosition.value);
                    AnalyticsParam source3 = AnalyticsParam.SOURCE;
                    pairArr4[2] = new Pair(source3, "iap_01");
                    AnalyticsParam plan3 = AnalyticsParam.PLAN;
                    pairArr4[3] = new Pair(plan3, "weekly_1_no_trial");
                    Map<AnalyticsParam, Object> params3 = MapUtils.toMap(pairArr4);
                    ScreenHelpers.logEvent(iapFragment, g3, params3);
                    iapFragment.getViewModel().yearlySelected = false;
                    iapFragment.updatePlanSelection(false);
                    return;
                }
                return;
        }
    }
}
