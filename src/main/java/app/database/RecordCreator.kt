/*
 * Turns two strings into a RecordRow, passing them in order, through one shared instance.
 */
package app.database

import app.records.RecordRow

private class RecordCreator(
  id: Int,
) : (String, String) -> RecordRow {
  override fun invoke(p1: String, p2: String): RecordRow = RecordRow(p1, p2)

  public companion object {
    public val instance: RecordCreator = RecordCreator(2)
  }
}
