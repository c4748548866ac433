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
) : Serializable {
    /*
     * The names that the shared click listeners of the pass list (ObneZaAdapter) and of the about
     * screen give the sections they open. The pass page's listeners name the languages section
     * `filter`; the other names each stand for one section of the remote file.
     */
    val filter: ObneZaSection get() = languages
    val subject: ObneZaSection get() = education
    val itemId: ObneZaSection get() = orientation
    val section: ObneZaSection get() = education
}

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
