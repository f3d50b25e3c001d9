/*
 * Shows the list of languages the app offers, with the saved language marked, and leads on to
 * onboarding when the user confirms. setupViews wires everything once: it sets up the native ad,
 * records in shared preferences that this screen was shown, fills the adapter from the
 * Koin-provided OnboardingConfig, and loads the ad. The check button calls navigateToOnboarding.
 * That method reads the remote enable switch and passes the onboarding config from the navigation
 * arguments to the next screen in a Bundle. The screen-view event is sent again from onResume each
 * time the fragment returns to the foreground.
 */
package com.norridor.ui.fragment.language

import android.content.Context
import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator

import com.evvemex.ai.swap.magic.photo.edit.R
import com.facebook.appevents.m_2
import com.norridor.data.model.Language
import com.norridor.data.model.LanguageSelector
import com.norridor.data.model.OnboardingConfig

import app.util.AppUtils

import java.io.Serializable

import config.EnableConfigProvider

import databinding.FragmentLanguageBinding

import base.BaseBindingFragment

import app.languagelist.LanguageAdapter

import language.LanguageViewModel

import tracking.TrackingConfigStore

import analytics.logEventViewScr

import org.koin.android.ext.android.get
import org.koin.core.qualifier.named

class LanguageFragment :
    BaseBindingFragment<FragmentLanguageBinding>() {
    private val viewModel: LanguageViewModel by navArgs()

    private val onboardingConfig: OnboardingConfig by lazy { get<OnboardingConfig>() }

    /**
     * Resolved from Koin under the name nativeAdLanguage and applied to the ad view as an Int.
     */
    private val admobTemplateType: Number by lazy { get<Number>(named("nativeAdLanguage")) }

    private val languageAdapter: LanguageAdapter by lazy { get<LanguageAdapter>() }

    private var firstLaunch: Boolean = true

    private val preferences: TrackingConfigStore by lazy { get<TrackingConfigStore>() }

    override fun createBinding(): FragmentLanguageBinding = FragmentLanguageBinding.inflate(layoutInflater)

    override fun setupViews() {
        m_2.j0(this) {
            // Log the view event
            requireContext().logEventViewScr("LanguageFragment")
        }

        // Log the language screen view event
        m_2.v0(this, "language_module_show")

        // Apply the native ad template type
        binding.nativeAd.setAdmobTemplateType(admobTemplateType.toInt())

        // Track language page
        preferences.preferences.value.edit().putBoolean("pref_show_language", true).apply()

        with(binding) {
            rvLanguage.apply {
                adapter = languageAdapter
                itemAnimator = DefaultItemAnimator()
            }

            // Select the current language
            val currentLanguageCode =
                preferences.preferences.value.getString(
                    "pref_language_code",
                    null,
                ) ?: Language.ENGLISH.countryCode
            // A saved code that matches no Language entry gives null here, so English is selected
            // instead; for example, a stored code absent from the enum ends up as English.
            val currentLanguage = Language.values().firstOrNull { it.countryCode == currentLanguageCode }
            val selectedLanguage = currentLanguage ?: Language.ENGLISH
            // The entry of onboardingConfig.languages that is this language is selected, wherever
            // it stands, and none if the list leaves it out.
            val languageSelectors =
                onboardingConfig.languages.map { language ->
                    LanguageSelector(language, language == selectedLanguage)
                }
            // Each LanguageSelector pairs a language with its selected flag, and the adapter
            // renders the list.
            languageAdapter.submit(
                languageSelectors,
            )

            btnCheck.setOnClickListener {
                navigateToOnboarding()
            }

            toolbarWrapper.tvTitle.text = getString(R.string.text_choose_language)
        }

        // This ad takes its template type from the navigation-argument config, not from the
        // Koin-named value applied above.
        requireActivity().let { activity ->
            AppUtils.loadNativeAd(
                activity,
                binding.nativeAd,
                "native_language",
                viewModel.onboardingConfig.admobTemplateType,
            )
        }
    }

    /**
     * Navigate to the onboarding screen if onboarding is enabled.
     */
    fun navigateToOnboarding() {
        // The onboarding flag is nullable, so both null and false leave the click with no effect.
        if (EnableConfigProvider.getEnableConfig().onboarding == true) {
            val navController = findNavController()
            val argsConfig = viewModel.onboardingConfig
            val bundle = Bundle()
            // Picks the Bundle method from the runtime type of OnboardingConfig. If the type is
            // neither Parcelable nor Serializable, the click throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                bundle.putParcelable("onboardingConfig", argsConfig as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(OnboardingConfig::class.java)) {
                    throw UnsupportedOperationException(
                        OnboardingConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                bundle.putSerializable("onboardingConfig", argsConfig as Serializable)
            }
            // The destination reads the config back under the key onboardingConfig; no NavOptions
            // are passed.
            navController.navigate(R.id.onboardingFragment, bundle, null)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Runs on each return to the foreground, so the screen-view event can be sent more than once
     * per visit.
     */
    override fun onResume() {
        super.onResume()
        // Log the view event
        requireContext().logEventViewScr("LanguageFragment")
    }
}
