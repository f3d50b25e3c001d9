// Stand-in for the feedback server (a Slack-style chat.postMessage endpoint), which can't be had
// here: a small HTTP server on this machine that checks each message and answers in
// SlackMessageResponse's shape.
package com.veltelix.feedback

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veltelix.feedback.api.SlackMessageBody
import com.veltelix.feedback.api.SlackMessageResponse
import java.net.InetSocketAddress

class FeedbackServer private constructor(private val server: HttpServer) {

    /** Messages accepted so far, in arrival order. */
    val received: MutableList<SlackMessageBody> = java.util.Collections.synchronizedList(ArrayList())

    val url: String get() = "http://localhost:${server.address.port}/"

    fun stop() = server.stop(0)

    private fun answer(json: String): SlackMessageResponse {
        val body = try {
            Gson().fromJson(json, SlackMessageBody::class.java)
        } catch (ex: Exception) {
            null
        } ?: return SlackMessageResponse(false, "invalid_json")
        return when {
            body.channelId.isNullOrBlank() -> SlackMessageResponse(false, "channel_not_found")
            body.message.isNullOrBlank() -> SlackMessageResponse(false, "no_text")
            else -> {
                received.add(body)
                SlackMessageResponse(true)
            }
        }
    }

    companion object {
        /** Starts the server on [port] (0 picks a free one). */
        fun start(port: Int = 0): FeedbackServer {
            val http = HttpServer.create(InetSocketAddress("localhost", port), 0)
            val feedback = FeedbackServer(http)
            http.createContext("/chat.postMessage") { exchange ->
                val response = if (exchange.requestMethod == "POST") {
                    feedback.answer(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
                } else {
                    SlackMessageResponse(false, "method_not_allowed")
                }
                val bytes = Gson().toJson(response).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            http.start()
            return feedback
        }
    }
}
