/*
 * Stores cookies in memory per host and returns only unexpired ones that match the request. Both
 * methods synchronize on the jar.
 */
package network

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps the server's cookies in memory for the app's session, by host.
 */
class SessionCookieJar : CookieJar {
    private val cookies = mutableMapOf<String, List<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // A new cookie replaces a stored one with the same name. For example, stored a and b plus
        // a new b gives a and the new b.
        val kept = this.cookies[url.host].orEmpty().filter { old -> cookies.none { it.name == old.name } }
        this.cookies[url.host] = kept + cookies
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Expired cookies are filtered out here but stay stored.
        return cookies[url.host].orEmpty().filter { it.expiresAt > now && it.matches(url) }
    }
}
