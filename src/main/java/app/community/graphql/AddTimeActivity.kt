package app.community.graphql

import app.api.KindEnum
import app.model.SchoolLevel
import app.util2.extractMessage

/**
 * Sends one time entry of the user through [addTimeActivityContinuation], with the user's token.
 * It returns normally only when the response has no errors.
 */
suspend fun GraphqlApiClient.addTimeActivity(
    product: SchoolLevel,
    userId: String,
    startTimestamp: Int,
    endTimestamp: Int,
    learningType: KindEnum
) {
    val response = executeWithAuth(silent = false) { token ->
        addTimeActivityContinuation(this, product, userId, startTimestamp, endTimestamp, learningType, token)
    }
    if (response.hasErrors()) {
        throw GraphqlRequestException(response.errors.extractMessage())
    }
}
