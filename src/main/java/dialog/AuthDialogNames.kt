package dialog

// The title/message dialog under the names the community editor's listener uses
// (app.auth.dialog.AuthDialog: Dialog.create(...), DIALOG_TAG).

/** Builds the dialog with only a positive button; the request code is 0. */
object AuthDialogBuilder {
    fun create(message: CharSequence, title: String?, positiveButton: String): AuthDialog =
        AuthDialog.newInstance(0, title, message, positiveButton, null)
}

val AuthDialog.Factory.Dialog: AuthDialogBuilder
    get() = AuthDialogBuilder

val AuthDialog.Factory.DIALOG_TAG: String
    get() = AuthDialog.TAG
