package app.community.editor

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import com.garrino.education.community.R

/**
 * An image block of the markdown editor (layout editor_image_item): the picked image, whose tag
 * holds its Uri, and the button that removes the block.
 */
class EditorImageItemBinding private constructor(
    val root: FrameLayout,
    val imageView: ImageView,
    val deleteButton: ImageButton,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EditorImageItemBinding {
            val root = inflater.inflate(R.layout.editor_image_item, parent, false) as FrameLayout
            if (attachToParent) parent?.addView(root)
            return EditorImageItemBinding(root, root.requireViewById<ImageView>(R.id.imageView), root.requireViewById<ImageButton>(R.id.deleteButton))
        }
    }
}
