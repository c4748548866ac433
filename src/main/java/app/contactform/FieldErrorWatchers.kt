package app.contactform

/*
 * The contact form's watchers under the names its activity registers them by: each clears its
 * field's error as soon as the text changes, so an old message does not stay up while it is
 * corrected.
 */
typealias FirstNameErrorWatcher = SubjectErrorClearingWatcher

typealias LastNameErrorWatcher = LastNameErrorClearingWatcher

typealias EmailErrorWatcher = EmailErrorClearingWatcher

typealias PhoneErrorWatcher = ContentErrorClearingWatcher
