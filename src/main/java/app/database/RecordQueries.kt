/*
 * Holds the record queries for one driver, with a separate listener list per query kind.
 * RecordsForKeysQuery registers with keysListeners and selects the key and record rows whose key
 * is in a given collection.
 */
package app.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

internal class RecordQueries(
  private val database: RecordDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver) {
  private val recordsListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val keysListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  private val allListeners: MutableList<Query<*>> = CopyOnWriteArrayList()

  inner class RecordsForKeysQuery<out T : Any>(
    val key: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(keysListeners, mapper) {
    // The IN list gets one placeholder per key from createArguments. KeysBinder fills them in
    // iteration order starting at 1, and key.size is passed as the parameter count.
    override fun execute(): SqlCursor = driver.executeQuery(null,
        "SELECT key, record FROM records WHERE key IN ${createArguments(key.size)}", key.size, KeysBinder(this))

    override fun toString(): String = "json.sq:recordsForKeys"
  }
}
