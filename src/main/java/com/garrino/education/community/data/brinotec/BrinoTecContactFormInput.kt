/*
 * Gson body for a contact form submission, mapping each Kotlin property to the JSON key in its
 * SerializedName annotation; services and message may be null.
 */
package com.garrino.education.community.data.brinotec

import com.google.gson.annotations.SerializedName

data class BrinoTecContactFormInput(
        @SerializedName("type") val formType: String,
        @SerializedName("prenom") val firstName: String,
        @SerializedName("nom") val lastName: String,
        @SerializedName("email") val email: String,
        @SerializedName("phone") val phone: String,
        @SerializedName("services") val services: List<String>?,
        @SerializedName("message") val message: String?)
