// Stand-ins for the library state that SwitchLambda's library cases read: DataStore's one-store-per-file
// registry (id 0), a store reference (id 12) and NavHostFragment's graph id (id 3, its field e).
package app.dispatch

import androidx.navigation.fragment.NavHostFragment
import java.io.File

class DataStore(val produceFile: () -> File) {
    companion object {
        val activeFiles = mutableSetOf<String>()
        val activeFilesLock = Any()
    }
}

class StoreRef(val value: Any?)

private val graphIdField = NavHostFragment::class.java.getDeclaredField("graphId").apply { isAccessible = true }

/** NavHostFragment's graph id, 0 when none is set. */
var NavHostFragment.e: Int
    get() = graphIdField.getInt(this)
    set(value) = graphIdField.setInt(this, value)
