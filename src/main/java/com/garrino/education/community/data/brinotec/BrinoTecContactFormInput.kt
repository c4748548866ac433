package com.garrino.education.community.data.brinotec

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only services and message may be null; every other field is a required string.
 */
data class BrinoTecContactFormInput(
        @b_2("type") val formType: String,
        @b_2("prenom") val firstName: String,
        @b_2("nom") val lastName: String,
        @b_2("email") val email: String,
        @b_2("phone") val phone: String,
        @b_2("services") val services: List<String>?,
        @b_2("message") val message: String?)
