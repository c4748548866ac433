/*
 * Wraps a SqlDriver as a transacting RecordDatabase and builds its RecordQueries once, at
 * construction, from this instance and the same driver.
 */
package app.database

import app.records.RecordDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

internal class RecordDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), RecordDatabase {
  override val queries: RecordQueries = RecordQueries(this, driver)

  public object Schema {
    // Runs no statements on the driver.
    public fun create(driver: SqlDriver) {
    }
  }
}
