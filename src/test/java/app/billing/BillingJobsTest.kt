package app.billing

import android.os.Looper
import androidx.work.b0_2
import auth.AuthHelper
import auth.AuthResultHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Base64
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class BillingJobsTest {

    // J28: the API token is the ID token of an anonymous user signed in on demand, kept for the
    // API's header; the next request keeps that user.
    @Test
    fun apiTokenComesFromAnAnonymousUserWhoIsKept() {
        val token = await { fetchToken() } as String
        assertEquals(token, b0_2.i_4)
        val claims = claims(token)
        assertEquals("anonymous", claims.getString("provider_id"))
        val again = await { fetchToken() } as String
        assertEquals(claims.getString("user_id"), claims(again).getString("user_id"))
    }

    // The token request as ImageTask(1) makes it.
    private suspend fun fetchToken() = suspendCoroutine<Any?> { cont ->
        AuthHelper.fetchToken(AuthResultHandler(AuthResultHandler(cont, 2), 1))
    }

    private fun claims(token: String) =
        JSONObject(String(Base64.getUrlDecoder().decode(token.split(".")[1])))

    // Runs a suspend call on the test thread and lets the main looper deliver the tasks' callbacks.
    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    private fun <T> await(call: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.Unconfined) { call() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted) {
            check(System.currentTimeMillis() < deadline) { "no answer within 10 s" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.getCompleted()
    }
}
