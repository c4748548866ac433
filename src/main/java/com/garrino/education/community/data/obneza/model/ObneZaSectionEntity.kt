package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("image") val image: String?,
    @b_2("titleImage") val titleImage: String,
    @b_2("title") val title: String,
    @b_2("subtitle") val subtitle: String?,
    @b_2("description") val description: String?,
    @b_2("products") val products: List<ObneZaAppEntity>?
)
