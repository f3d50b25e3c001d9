package com.norridor.data.model

/** One page of the module onboarding: resource ids of its layout, texts, image and ad layout. */
data class OnboardingItem(
    val layoutPlaceHolder: Int,
    val title: Int,
    val content: Int,
    val imageRes: Int,
    val nativeAdsLayoutRes: Int,
    val lottieFile: String?,
)
