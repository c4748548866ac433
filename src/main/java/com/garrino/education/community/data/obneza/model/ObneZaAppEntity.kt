package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Représente un produit ou information sur une application.
 * @param image Image de l'application (optionnelle).
 * @param imageAltText Texte alternatif pour l'image (optionnel).
 * @param description Description de l'application (optionnelle).
 * @param platforms Liste des plateformes où l'application est disponible (optionnelle).
 */
data class ObneZaAppEntity(
    @b_2("image") val image: String?,
    @b_2("imageAltText") val imageAltText: String?,
    @b_2("description") val description: String?,
    @b_2("platforms") val platforms: List<PlatformLinkEntity>?
)
