package app.database

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds a RecordsForKeysQuery's keys in iteration order; an empty collection binds nothing.
 */
internal class KeysBinder(
  val query: RecordQueries.RecordsForKeysQuery<Any>,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    // Binds each key to its placeholder, numbered from 1.
    var index = 0
    for (key in query.key) {
      statement.bindString(index + 1, key)
      index++
    }
  }
}
