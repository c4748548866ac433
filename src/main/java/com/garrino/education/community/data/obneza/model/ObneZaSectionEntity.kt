package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName

/**
 * Représente une section contenant des informations sur un produit ou un sujet.
 * @param image Image de la section (optionnelle).
 * @param titleImage Image du titre.
 * @param title Titre de la section.
 * @param subtitle Sous-titre (optionnel).
 * @param description Description (optionnelle).
 * @param products Liste des produits ou informations associées (optionnelle).
 */
data class ObneZaSectionEntity(
    @SerializedName("image") val image: String?,
    @SerializedName("titleImage") val titleImage: String,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("products") val products: List<ObneZaAppEntity>?
)
