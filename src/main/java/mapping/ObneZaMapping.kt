/*
 * Converts the remote pass file's section entities into the domain model, three levels deep: a
 * section's products become apps through mapObneZaApp, and each app's platforms become links
 * through mapPlatformLink. Only the two lists change; every other field is carried over unchanged.
 */
package mapping

import com.garrino.education.community.data.obneza.model.ObneZaAppEntity
import com.garrino.education.community.data.obneza.model.ObneZaSectionEntity
import com.garrino.education.community.data.obneza.model.PlatformLinkEntity
import obneza.domain.model.ObneZaApp
import obneza.domain.model.ObneZaPlatformLink
import obneza.domain.model.ObneZaSection

/**
 * Maps one section of the remote pass file; absent lists become empty lists.
 */
fun mapDigiPassProduct(entity: ObneZaSectionEntity): ObneZaSection =
    ObneZaSection(
        imageUrl = entity.image,
        titleImageUrl = entity.titleImage,
        title = entity.title,
        subtitle = entity.subtitle,
        description = entity.description,
        products = entity.products.orEmpty().map(::mapObneZaApp)
    )

/**
 * A null platform list gives an app with an empty list, so the domain app always holds a list.
 */
private fun mapObneZaApp(entity: ObneZaAppEntity): ObneZaApp =
    ObneZaApp(
        imageUrl = entity.image,
        imageAltText = entity.imageAltText,
        description = entity.description,
        platforms = entity.platforms.orEmpty().map(::mapPlatformLink)
    )

/**
 * Name and link may each be null; no incomplete link is dropped.
 */
private fun mapPlatformLink(entity: PlatformLinkEntity): ObneZaPlatformLink =
    ObneZaPlatformLink(name = entity.name, link = entity.link)
