package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName

/**
 * Représente les liens disponibles sur les différentes plateformes.
 * @param name Nom de la plateforme (optionnel).
 * @param link Lien vers la plateforme (optionnel).
 */
data class PlatformLinkEntity(
    @SerializedName("name") val name: String?,
    @SerializedName("link") val link: String?
)
