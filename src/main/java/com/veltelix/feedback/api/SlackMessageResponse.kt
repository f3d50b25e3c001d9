/*
 * Holds a reply's ok flag and an error text that defaults to null.
 */
package com.veltelix.feedback.api

import androidx.annotation.Keep

@Keep
data class SlackMessageResponse(
    val ok: Boolean, val error: String? = null)
