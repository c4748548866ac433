package user.form

import com.apollographql.apollo3.api.Optional

/**
 * One school a lead is sent to (SendLeadMutation's schoolIdList); targeted is written only when
 * present.
 */
data class TargetedInput(
    val id: String,
    val targeted: Optional<Boolean?> = Optional.Absent,
)
