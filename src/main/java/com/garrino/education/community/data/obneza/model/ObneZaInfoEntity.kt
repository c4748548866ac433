package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName

/**
 * Représente l'entité globale contenant toutes les informations ObneZa.
 * Chaque propriété correspond à une section des informations.
 * @param education Informations sur l'éducation.
 * @param orientation Informations sur l'orientation.
 * @param code Informations sur le code.
 * @param languages Informations sur les langues.
 * @param prepa Informations sur la préparation.
 */
data class ObneZaInfoEntity(
    @SerializedName("education") val education: ObneZaSectionEntity,
    @SerializedName("orientation") val orientation: ObneZaSectionEntity,
    @SerializedName("code") val code: ObneZaSectionEntity,
    @SerializedName("languages") val languages: ObneZaSectionEntity,
    @SerializedName("prepa") val prepa: ObneZaSectionEntity
)
