package obneza

import obneza.domain.ObneZaRepository
import obneza.domain.model.ObneZaInfo

/**
 * Reads the pass description; the view models call it as execute() or as a function.
 */
class GetObneZaInfoUseCase(
    val repository: ObneZaRepository
) {
    suspend fun execute(): ObneZaInfo = repository.getPassInfo()

    suspend operator fun invoke() = execute()
}
