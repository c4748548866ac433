package app.community.editor

import android.net.Uri
import app.auth.dialog.LoadingDialogFragment
import java.io.File

/** Adds the photo just taken into [imageFile] to the editor ([CameraImageHandlerCoroutine]). */
internal suspend fun handleImageFromCamera(editor: MarkdownEditorDelegate, imageFile: File) =
    CameraImageHandlerCoroutine(editor, imageFile)

/** Adds the images picked in the gallery to the editor ([HandleImagesFromGalleryCoroutine]). */
internal suspend fun handleImagesFromGallery(editor: MarkdownEditorDelegate, uris: ArrayList<Uri>) =
    HandleImagesFromGalleryCoroutine(editor, uris)()

/** The loading dialog, under the factory name the camera import uses. */
internal fun LoadingDialogFragment.Factory.create(message: String?) = newInstance(message)
