package com.veltelix.feedback.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The feedback endpoint: one chat message per feedback, answered with ok or an error code.
 */
interface SlackApi {

    @POST("chat.postMessage")
    suspend fun postMessage(@Body body: SlackMessageBody): SlackMessageResponse
}
