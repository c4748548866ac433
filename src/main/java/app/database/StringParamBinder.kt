/*
 * Binds a single key string to the first placeholder of a prepared statement.
 */
package app.database

import com.squareup.sqldelight.db.SqlPreparedStatement

private class StringParamBinder(
  val key: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, key)
  }
}
