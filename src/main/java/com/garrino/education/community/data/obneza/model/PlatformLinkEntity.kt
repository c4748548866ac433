package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Représente les liens disponibles sur les différentes plateformes.
 * @param name Nom de la plateforme (optionnel).
 * @param link Lien vers la plateforme (optionnel).
 */
data class PlatformLinkEntity(
    @b_2("name") val name: String?,
    @b_2("link") val link: String?
)
