package app.api

import com.apollographql.apollo3.api.Optional

/**
 * The app's own newsletter flag (sent as `garriNo`) under the name SchoolFlagsInputAdapter reads.
 */
val NewslettersInput.ownNewsletter: Optional<Boolean> get() = garriNo
