package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName

/**
 * Représente un produit ou information sur une application.
 * @param image Image de l'application (optionnelle).
 * @param imageAltText Texte alternatif pour l'image (optionnel).
 * @param description Description de l'application (optionnelle).
 * @param platforms Liste des plateformes où l'application est disponible (optionnelle).
 */
data class ObneZaAppEntity(
    @SerializedName("image") val image: String?,
    @SerializedName("imageAltText") val imageAltText: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("platforms") val platforms: List<PlatformLinkEntity>?
)
