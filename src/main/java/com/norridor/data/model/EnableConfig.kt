/*
 * Holds two optional feature switches, onboarding and language, each defaulting to false.
 */
package com.norridor.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EnableConfig(
    @SerializedName("onboarding") val onboarding: Boolean? = false,
    @SerializedName("language") val language: Boolean? = false,
)
