package com.norridor.data.model

import java.io.Serializable

/** What the module's language and onboarding screens show: the languages and the native ad template. */
data class OnboardingConfig(
    val languages: List<Language> = Language.entries,
    val admobTemplateType: Int? = null,
) : Serializable
