/*
 * Runs a block inside a RecordQueries transaction and returns the block's result.
 */
package app.transaction

import app.database.RecordQueries

class TransactionRunner(
    private val jsonQueries: RecordQueries,
) {
    fun <T : Any> runInTransaction(body: () -> T): T =
        jsonQueries.transactionWithResult {
            body()
        }
}
