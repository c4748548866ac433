package obneza.domain

import obneza.domain.model.ObneZaInfo

/**
 * Source of the pass description (its five sections and their apps).
 */
interface ObneZaRepository {
    suspend fun getPassInfo(): ObneZaInfo
}
