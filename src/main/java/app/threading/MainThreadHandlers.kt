/*
 * Prepares main-thread message handling: on first access the object builds an asynchronous Handler
 * for the main looper and wraps it in MainHandler, with runCatching turning any failure into null
 * instead of an exception.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val infra = runCatching { MainHandler(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    // Builds an async Handler: createAsync on API 28+, else the async constructor when it exists.
    fun createMainHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        val ctor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            // Without the hidden async constructor, falls back to an ordinary synchronous Handler.
            return Handler(looper)
        }
        return ctor.newInstance(looper, null, true)
    }

}
