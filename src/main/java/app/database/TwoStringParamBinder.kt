/*
 * Binds a key and then a value to a prepared statement's first and second placeholders, in that
 * order.
 */
package app.database

import com.squareup.sqldelight.db.SqlPreparedStatement

private class TwoStringParamBinder(
  val key: String,
  val value: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, key)
    statement.bindString(2, value)
  }
}
