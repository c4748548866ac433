package app.profile2

import com.apollographql.apollo3.api.Optional

// How the profile patch turns its values into GraphQL input fields.

/** A null value leaves the field out of the patch. */
internal fun <T> T?.optional(): Optional<T> = Optional.presentIfNotNull(this)

/** A blank text counts as no value. */
internal val String?.nullOnBlank: String?
    get() = if (isNullOrBlank()) null else this

/** An empty list counts as no value. */
internal val <T> List<T>?.nullOnEmpty: List<T>?
    get() = if (isNullOrEmpty()) null else this
