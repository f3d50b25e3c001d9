/*
 * Reacts to the paywall's payload states, with step choosing the handling: 0 shows prices, 1
 * handles a purchase, 2 handles a restore. PriceLoader, PurchaseObserver and RestoreObserver
 * create it with steps 0, 1 and 2. Each passes it to FlowHelper.observePayload with the same
 * PayloadHolder, whose payload and message it reads. Only restores show a progress dialog, opened
 * in onStart and dismissed on success or failure. A successful purchase or restore sets
 * AppSettings.isLoaded, turns off the ad interval config and navigates to the home screen.
 */
package billing;

import android.icu.text.NumberFormat;

import com.evvemex.ai.swap.magic.photo.edit.R;
import com.evvemex.ai.swap.magic.photo.edit.presentation.iap.IapFragment;

import java.util.Map;

import app.result.ErrorHolder;
import app.result.PayloadHolder;

import app.ui.BaseFragment;
import databinding.FragmentIapBinding;

import kotlin.Pair;

import app.settings.AppSettings;
import app.provider.Providers;

import androidx.viewbinding.ViewBinding;

import collections.MapUtils;

import text.RegexHelper;
import text.StringUtils;

import util.FlowHelper;

import handlers.ResultCallback;

import adconfig.AdsConfig;
import adconfig.ConfigStore;
import adconfig.IntervalConfig;

import runtime.Checks;

import analytics.AnalyticsEvent;
import analytics.AnalyticsParam;

import tracking.EventBundle;
import app.ui.ScreenHelpers;


public final class IapPurchaseCallback implements ResultCallback {
    public final PayloadHolder state;
    /**
     * 0 prices, 1 purchase, any other value restore; onStart, onFailure and onSuccess all switch
     * on it.
     */
    public final int step;
    public final IapFragment fragment;

    public IapPurchaseCallback(IapFragment iapFragment, PayloadHolder payloadHolder, int step) {
		this.step = step;
        this.fragment = iapFragment;
        this.state = payloadHolder;
    }

    @Override
    public final void onEnd() {
    }

    @Override
    public final void onFailure() {
        int i = this.step;
        ErrorHolder errorHolder = this.state;
        BaseFragment iapFragment = this.fragment;
        switch (i) {
            // Price and purchase failures only show the holder's message; no event is logged for
            // them.
            case 0:
                String message = errorHolder.getMessage();
                int i2 = IapFragment.DEFAULT_INT;
                iapFragment.showToast(message);
                return;
            case 1:
                String message2 = errorHolder.getMessage();
                int i3 = IapFragment.DEFAULT_INT;
                iapFragment.showToast(message2);
                return;
            default:
                // A failed restore is logged with result fail before the dialog opened in onStart
                // is dismissed.
                AnalyticsEvent g = AnalyticsEvent.restoreResult;
                Pair[] pairArr = new Pair[1];
                AnalyticsParam result = AnalyticsParam.RESULT;
                pairArr[0] = new Pair(result, "fail");
                Map<AnalyticsParam, Object> params = MapUtils.toMap(pairArr);
                ScreenHelpers.logEvent(iapFragment, g, params);
                int i4 = IapFragment.DEFAULT_INT;
                iapFragment.dismissDialog();
                iapFragment.showToast(errorHolder.getMessage());
                return;
        }
    }

    @Override
    public final void onStart() {
		switch (this.step) {
            case 0:
                return;
            case 1:
                return;
            default:
                int i = IapFragment.DEFAULT_INT;
                this.fragment.showDialog();
                return;
        }
    }

    @Override
    public final void onSuccess() {
		String name;
        // Boxed home destination, passed as the second navigation argument in both success paths.
        Integer num = R.id.homeFragment;
        int step = this.step;
        IapFragment fragment = this.fragment;
        PayloadHolder state = this.state;
        switch (step) {
            case 0:
                int i = IapFragment.DEFAULT_INT;
                // Missing prices fall back to 0, so the labels still show a number.
                String str = fragment.getViewModel().yearlyPrice;
                // value stays 0 if any step of the per-week calculation throws, giving a 0
                // per-week label.
                String value = "0";
                if (str == null) {
                    str = "0";
                }
                String weekly = fragment.getViewModel().weeklyPrice;
                if (weekly == null) {
                    weekly = "0";
                }
                ViewBinding vb = fragment.binding;
                Checks.checkNotNull(vb);
                FragmentIapBinding iapBinding = (FragmentIapBinding) vb;
                iapBinding.textIapYearPrice.setText(str);
                // compile2 strips everything except digits, dots and commas; compile matches a
                // decimal number, so the computed amount can be put back into the original
                // currency text.
                RegexHelper compile2 = new RegexHelper("[^0-9.,]");
                RegexHelper compile = new RegexHelper("\\d+(\\.\\d+)?");
                try {
                    NumberFormat numberFormatInstance = NumberFormat.getNumberInstance();
                    String digits = compile2.replace("", str);
                    // yearly price spread over 52 weeks
                    double value2 = numberFormatInstance.parse(digits).doubleValue() / 52.0d;
                    // The result keeps as many decimals as the yearly price shows after its dot,
                    // and none when it has no dot.
                    int dotIndex = StringUtils.indexOf(digits, '.', 0, false, 6);
                    numberFormatInstance.setMaximumFractionDigits(dotIndex == -1 ? 0 : (digits.length() - dotIndex) - 1);
                    String format = numberFormatInstance.format(value2);
                    // Dots and commas are removed from the original text so its number forms one
                    // digit run, which compile then swaps for the weekly amount. For $51.48:
                    // digits are 51.48, 51.48 / 52 = 0.99 with two decimals, plain is $5148, and
                    // the result is $0.99.
                    String plain = StringUtils.replace(StringUtils.replace(str, ",", ""), ".", "");
                    Checks.checkNotNull(format);
                    value = compile.replace(format, plain);
                } catch (Exception e) {
                }
                // Both labels take the iap_per_week suffix; the weekly price is shown exactly as
                // given.
                String str3 = value.concat(FlowHelper.getString(R.string.iap_per_week));
                iapBinding.textIapYearPriceDescription.setText(str3);
                String str2 = weekly.concat(FlowHelper.getString(R.string.iap_per_week));
                iapBinding.textIapWeekPrice.setText(str2);
                return;
            case 1:
                PurchaseResult purchaseResult = (PurchaseResult) state.payload;
                // A missing result counts as failure, so only a PurchaseResult with success true
                // reaches logging and navigation.
                if (purchaseResult == null || !purchaseResult.success) {
                    String errorText = FlowHelper.getString(R.string.iap_purchase_error);
                    int i2 = IapFragment.DEFAULT_INT;
                    fragment.showToast(errorText);
                    return;
                }
                String successText = FlowHelper.getString(R.string.iap_purchase_successfully);
                int i3 = IapFragment.DEFAULT_INT;
                fragment.showToast(successText);
                PurchaseResult purchaseResult2 = (PurchaseResult) state.payload;
                // Empty strings replace a missing purchase id or message so the analytics maps
                // hold no nulls.
                if (purchaseResult2 == null || (name = purchaseResult2.purchaseId) == null) {
                    name = "";
                }
                String purchaseMessage;
                if (purchaseResult2 == null || (purchaseMessage = purchaseResult2.message) == null) {
                    purchaseMessage = "";
                }
                AnalyticsEvent g = AnalyticsEvent.purchaseSuccess;
                Pair[] pairArr = new Pair[6];
                AnalyticsParam baseline = AnalyticsParam.BASELINE;
                pairArr[0] = new Pair(baseline, "baseline");
                AnalyticsParam from = AnalyticsParam.FROM_POSITION;
                pairArr[1] = new Pair(from, fragment.fromPosition.value);
                AnalyticsParam source = AnalyticsParam.SOURCE;
                pairArr[2] = new Pair(source, "iap_01");
                AnalyticsParam isTrial = AnalyticsParam.IS_TRIAL;
                pairArr[3] = new Pair(isTrial, false);
                AnalyticsParam plan = AnalyticsParam.PLAN;
                // The PLAN parameter here carries the purchaseId, not the plan id chosen in
                // IapClickListener.
                pairArr[4] = new Pair(plan, name);
                AnalyticsParam message = AnalyticsParam.MESSAGE;
                pairArr[5] = new Pair(message, purchaseMessage);
                Map<AnalyticsParam, Object> params = MapUtils.toMap(pairArr);
                ScreenHelpers.logEvent(fragment, g, params);
                // The conversion variant is keyed by the fragment's position and baseline, like
                // the variant logged on the purchase tap.
                EventBundle b = AnalyticsEvent.purchaseConversion.variant(fragment.fromPosition, fragment.baseline);
                Pair[] pairArr2 = new Pair[2];
                AnalyticsParam isRestore = AnalyticsParam.IS_RESTORE;
                pairArr2[0] = new Pair(isRestore, false);
                pairArr2[1] = new Pair(plan, name);
                Map<AnalyticsParam, Object> b2 = MapUtils.toMap(pairArr2);
                ScreenHelpers.logEvent(fragment, b, b2);
                // The null checks let a missing config, ads config or interval skip the change
                // without failing; navigation home still follows.
                AppSettings.isLoaded = true;
                ConfigStore configStore = Providers.analytics.config;
                if (configStore != null) {
                    AdsConfig adsConfig = configStore.adsConfig;
                    if (adsConfig != null) {
                        IntervalConfig interval = adsConfig.interval;
                        if (interval != null) {
                            interval.enabled = false;
                        }
                    }
                }
                // Navigation comes last, after the toast, analytics and settings updates.
                BaseFragment.navigateAndRefresh(fragment, R.id.homeFragment, num, null, 60);
                return;
            default:
                int i4 = IapFragment.DEFAULT_INT;
                fragment.dismissDialog();
                // Only a payload equal to Boolean.TRUE counts as a restore; false or null goes to
                // the fail branch below.
                if (Checks.areEqual(state.payload, Boolean.TRUE)) {
                    AnalyticsEvent g2 = AnalyticsEvent.restoreResult;
                    Pair[] pairArr3 = new Pair[1];
                    AnalyticsParam result = AnalyticsParam.RESULT;
                    pairArr3[0] = new Pair(result, "success");
                    Map<AnalyticsParam, Object> params2 = MapUtils.toMap(pairArr3);
                    ScreenHelpers.logEvent(fragment, g2, params2);
                    fragment.showToast(FlowHelper.getString(R.string.iap_restore_successfully));
                    // Same follow-up as step 1: mark loaded, disable the ad interval, go home.
                    AppSettings.isLoaded = true;
                    ConfigStore configStore2 = Providers.analytics.config;
                    if (configStore2 != null) {
                        AdsConfig adsConfig2 = configStore2.adsConfig;
                        if (adsConfig2 != null) {
                            IntervalConfig interval2 = adsConfig2.interval;
                            if (interval2 != null) {
                                interval2.enabled = false;
                            }
                        }
                    }
                    BaseFragment.navigateAndRefresh(fragment, R.id.homeFragment, num, null, 60);
                    return;
                }
                // A restore that finishes without TRUE is logged and reported like onFailure, but
                // with the iap_restore_error text.
                AnalyticsEvent g3 = AnalyticsEvent.restoreResult;
                Pair[] pairArr4 = new Pair[1];
                AnalyticsParam result2 = AnalyticsParam.RESULT;
                pairArr4[0] = new Pair(result2, "fail");
                Map<AnalyticsParam, Object> params3 = MapUtils.toMap(pairArr4);
                ScreenHelpers.logEvent(fragment, g3, params3);
                fragment.showToast(FlowHelper.getString(R.string.iap_restore_error));
                return;
        }
    }
}
