package com.garrino.education.community.data.obneza.model

import com.google.gson.annotations.SerializedName as b_2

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
    @b_2("education") val education: ObneZaSectionEntity,
    @b_2("orientation") val orientation: ObneZaSectionEntity,
    @b_2("code") val code: ObneZaSectionEntity,
    @b_2("languages") val languages: ObneZaSectionEntity,
    @b_2("prepa") val prepa: ObneZaSectionEntity
)
