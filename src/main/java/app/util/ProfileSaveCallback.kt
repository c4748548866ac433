package app.util

/** The profile request callback, under the name the submit button uses. */
typealias ProfileSaveCallback = app.form.FormCallback
