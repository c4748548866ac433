package obneza.domain.model

import java.io.Serializable

/**
 * The pass description: one section per offer, in the order of the remote file. Serializable, as
 * screens pass it in intent extras.
 */
data class ObneZaInfo(
    val education: ObneZaSection,
    val orientation: ObneZaSection,
    val code: ObneZaSection,
    val languages: ObneZaSection,
    val prepa: ObneZaSection
) : Serializable

data class ObneZaSection(
    val imageUrl: String?,
    val titleImageUrl: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val products: List<ObneZaApp>
) : Serializable

data class ObneZaApp(
    val imageUrl: String?,
    val imageAltText: String?,
    val description: String?,
    val platforms: List<ObneZaPlatformLink>
) : Serializable

data class ObneZaPlatformLink(
    val name: String?,
    val link: String?
) : Serializable
