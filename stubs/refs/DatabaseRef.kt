// Stand-in for the framework SQLite helper's reference to its open database (empty until opened).
package refs

import android.database.sqlite.SQLiteDatabase

class DatabaseRef(var database: SQLiteDatabase?)
