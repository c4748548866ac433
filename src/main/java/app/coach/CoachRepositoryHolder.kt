package app.coach

import app.coach.repository.CoachRepository

/**
 * Holds one CoachRepository and exposes it as a read-only property.
 */
class CoachRepositoryHolder(val coachRepository: CoachRepository) {
    /** The name the view models read. */
    val repository: CoachRepository get() = coachRepository
}
