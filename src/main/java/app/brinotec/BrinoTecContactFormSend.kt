/*
 * Sends a single contact form through the repository's contact API. It maps the offer type to its
 * wire string and passes the user's fields through unchanged. Each instance holds one form, and
 * calling invoke performs the POST. Any network or HTTP error propagates to the caller.
 */
package app.brinotec

import app.offer.BrinoTecType
import com.garrino.education.community.data.brinotec.BrinoTecContactFormInput

class BrinoTecContactFormSend(
    private val type: BrinoTecType,
    private val repository: BrinoTecRepositoryImpl,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val services: List<String>?,
    private val message: String,
) {

    suspend operator fun invoke() {
        repository.contactApi
            .value
            .sendContactForm(
                BrinoTecContactFormInput(
                    formType = when (type) {
                        // The exhaustive when makes any new BrinoTecType fail to compile until it
                        // gets a wire value.
                        BrinoTecType.ObneZa -> "obneza"
                        BrinoTecType.MediaPub -> "media"
                    },
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phone = phone,
                    services = services?.takeIf { it.isNotEmpty() },
                    message = message,
                )
            )
    }
}
