package com.norridor.data.model

import androidx.annotation.Keep

import hm.p_2

/**
 * Both flags are nullable; callers treat anything other than an explicit true as disabled.
 */
@Keep
data class EnableConfig(
    @p_2(name = "onboarding") val onboarding: Boolean? = false,
    @p_2(name = "language") val language: Boolean? = false,
)
