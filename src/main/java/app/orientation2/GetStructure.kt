/*
 * Loads one structure by id over GraphQL and maps it into the Structure model, throwing a parse
 * exception when the backend returns nothing.
 */
package app.orientation2

import com.apollographql.apollo3.exception.ApolloParseException
import app.search.result.Structure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun OrientationRepositoryImpl.getStructure(idStructure: String): Structure =
    withContext(Dispatchers.IO) {
        val structureData = graphQLService.getStructure(idStructure)

        if (structureData == null) {
            throw ApolloParseException("Structure $idStructure not found")
        }

        // Joins the non-blank diploma, sector and speciality parts, e.g. "BTS, Commerce". A
        // missing diploma block gives an empty string, which is stored as the address.
        val diploma = structureData.diploma?.let {
            listOf(
                it.diploma,
                it.sector,
                it.speciality,
            ).filterNot { it.isNullOrBlank() }.joinToString(", ")
        } ?: ""

        // Image URLs not starting with http become null, and a missing description becomes empty.
        Structure(
            id = structureData.id,
            name = structureData.name,
            imageUrl = structureData.imageUrl?.takeIf { it.startsWith("http") },
            address = diploma,
            description = structureData.description ?: "",
        )
    }
