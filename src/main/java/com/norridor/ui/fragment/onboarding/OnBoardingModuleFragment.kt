/*
 * Shows onboarding pages in a ViewPager2 with a dot indicator and a next button that steps through
 * them. The pages come from a Koin binding named onboardingItems that is typed Any. On first use,
 * a lazy property turns that binding into a list of OnboardingItem, converting map entries field
 * by field. setupViews builds the pager adapter from that list and loads a native ad using the
 * first item's ad layout. It also registers a page callback that switches the button label on the
 * last page. Every page count and bound in this fragment reads the same cached list.
 */
package com.norridor.ui.fragment.onboarding

import android.content.Context

import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.evvemex.ai.swap.magic.photo.edit.R
import com.facebook.appevents.m_2
import com.norridor.data.model.OnboardingItem

import app.util.AppUtils

import analytics.logEventViewScr

import databinding.FragmentOnboardingModuleBinding

import base.BaseBindingFragment

import adapters.OnboardingPagerAdapter

import onboarding.NavigationViewModel
import onboarding.OnboardingViewModel

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class OnBoardingModuleFragment : BaseBindingFragment<FragmentOnboardingModuleBinding>() {
    lateinit var onboardingPagerAdapter: OnboardingPagerAdapter

    private val viewModel: OnboardingViewModel by navArgs()
    private val navigationViewModel: NavigationViewModel by viewModel()

    /**
     * Typed Any so the binding can supply either ready OnboardingItem objects or plain maps.
     */
    private val onboardingItemsProvider: Any by lazy { get<Any>(named("onboardingItems")) }

    override fun createBinding(): FragmentOnboardingModuleBinding = FragmentOnboardingModuleBinding.inflate(layoutInflater)

    @Suppress("UNCHECKED_CAST")
    private val onboardingItemsLazy: List<OnboardingItem> by lazy {
        when (onboardingItemsProvider) {
            is List<*> -> {
                (onboardingItemsProvider as List<*>).map { item ->
                    when (item) {
                        is OnboardingItem -> item
                        is Map<*, *> -> {
                            // Build an OnboardingItem from map data
                            val map = item as Map<String, Any>
                            // Each of the five resource fields must be a Number and is truncated
                            // with toInt; for example, 2.0 becomes 2. A missing or non-numeric
                            // value makes the cast throw. lottieFile may be absent, which gives
                            // null.
                            OnboardingItem(
                                layoutPlaceHolder = (map["layoutPlaceHolder"] as Number).toInt(),
                                title = (map["title"] as Number).toInt(),
                                content = (map["content"] as Number).toInt(),
                                imageRes = (map["imageRes"] as Number).toInt(),
                                nativeAdsLayoutRes = (map["nativeAdsLayoutRes"] as Number).toInt(),
                                lottieFile = map["lottieFile"] as String?,
                            )
                        }
                        else -> throw IllegalArgumentException("Unsupported onboarding item type: ${item?.javaClass}")
                    }
                }
            }
            else -> throw IllegalArgumentException("onboardingItemsProvider is not a List")
        }
    }

    fun getOnboardingItems(): List<OnboardingItem> = onboardingItemsLazy

    override fun setupViews() {
        // Set up the ViewPager2 and its adapter
        onboardingPagerAdapter = OnboardingPagerAdapter(requireActivity(), getOnboardingItems())
        binding.viewPager.adapter = onboardingPagerAdapter

        // Initialize DotsIndicator with ViewPager2
        binding.dotIndicator.attachTo(binding.viewPager)

        // Native ad layout of the first onboarding item, if there is one
        val adType = if (getOnboardingItems().isNotEmpty()) getOnboardingItems().first().nativeAdsLayoutRes else null

        // Show native ad
        requireActivity().let { activity ->
            AppUtils.loadNativeAd(
                activity,
                binding.nativeAd,
                "native_onboard1",
                adType,
            )
        }

        // Register ViewPager page change callback
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // lastIndex is -1 for an empty list, so no position matches. With 3 items,
                // position 2 shows the started title.
                override fun onPageSelected(position: Int) {
                    // Show the started title on the last page
                    updateButtonText(position == getOnboardingItems().lastIndex)
                }
            },
        )

        // Set up button click listener
        binding.btnNextModule.setOnClickListener {
            // On the last page the click does nothing. With 3 items and current page 2,
            // nextPosition 3 is not less than 3, so the pager stays put.
            val nextPosition = binding.viewPager.currentItem + 1
            if (nextPosition < getOnboardingItems().size) {
                binding.viewPager.currentItem = nextPosition
            }
        }

        m_2.j0(this) {
            // Log the view event
            requireContext().let {
                it.logEventViewScr("OnBoardingModuleFragment")
            }
        }
    }

    /**
     * Update the button text based on the state.
     * @param started If true, sets the started title on the button; otherwise, sets the next title.
     */
    fun updateButtonText(started: Boolean) {
        // Any page but the last shows the next title.
        if (!started) {
            binding.btnNextModule.text = getString(R.string.title_next)
        } else {
            binding.btnNextModule.text = getString(R.string.title_started)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Sends the screen-view event on every resume, in addition to the one sent from setupViews.
     */
    override fun onResume() {
        super.onResume()
        // Log the view event
        requireContext().let {
            it.logEventViewScr("OnBoardingModuleFragment")
        }
    }
}
