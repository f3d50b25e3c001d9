// Stand-in for the Facebook SDK's OpenID key fetch (AppUtils.fetchOpenIdKey): reads the keys document at the URL,
// stores the key for the key id (null when missing or on any failure) and wakes the waiting caller.
package app.openid

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class KeyFetchRunnable(
    private val url: URL,
    private val result: Ref.ObjectRef<String?>,
    private val kid: String,
    private val lock: ReentrantLock,
    private val condition: Condition,
    private val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val text = url.openStream().bufferedReader().use { it.readText() }
            result.element = JSONObject(text).optString(kid).ifEmpty { null }
        } catch (e: Exception) {
            result.element = null
        } finally {
            lock.lock()
            try {
                condition.signal()
            } finally {
                lock.unlock()
            }
        }
    }
}
