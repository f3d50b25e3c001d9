package app.threading

import android.os.Handler

/** Holds the asynchronous main-thread handler that MainThreadHandlers builds. */
class MainHandler(val handler: Handler)
