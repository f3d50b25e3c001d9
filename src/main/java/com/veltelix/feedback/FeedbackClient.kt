package com.veltelix.feedback

import com.veltelix.feedback.api.SlackApi
import com.veltelix.feedback.api.SlackMessageBody
import com.veltelix.feedback.api.SlackMessageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Sends the user's feedback as a chat message to the feedback channel.
 */
object FeedbackClient {

    const val CHANNEL = "feedback"

    /** The system property that, when set, takes the place of the Slack Web API address (e.g. the stand-in's). */
    const val BASE_URL_PROPERTY = "feedback.api.url"

    suspend fun send(text: String): SlackMessageResponse = withContext(Dispatchers.IO) {
        val api = Retrofit.Builder().baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: "https://slack.com/api/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(SlackApi::class.java)
        try {
            api.postMessage(SlackMessageBody(CHANNEL, text))
        } catch (ex: Exception) {
            SlackMessageResponse(false, ex.message)
        }
    }
}
