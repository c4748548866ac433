/*
 * Shows one image full screen with zoom, loaded from a Media object or else from a plain URL, both
 * taken from the launching intent. When the intent marks the image downloadable and gives a URL, a
 * second button is shown. The screen observes the view model's saveResult to toggle a progress bar
 * and show a snackbar with the outcome. Extras are read lazily, on first use in onCreate. Pending
 * Picasso requests tagged with TAG are cancelled when the screen is destroyed.
 */
package com.garrino.education.community.revision.zoom

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.binding.PhotoViewBinding
import app.community.detail.MultiActionClickListener
import app.imagezoom.FinishActivityListener as PhotoTapListener
import app.permissions.PermissionResultCallback
import app.ui.listeners.NavigationListener
import app.ui4.getEducationApplication
import app.ui4.getSerializableExtraCompat
import app.ui4.loadImage
import app.ui4.loadMedia
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.LoadingState
import base.request.SuccessState
import com.garrino.education.community.R
import com.squareup.picasso.Picasso
import quiz.Media

class ImageZoomActivity : AppCompatActivity() {

    companion object {
        private val TAG = ImageZoomActivity::class.java.simpleName
    }

    /**
     * Null when the intent has no MEDIA extra; in that case IMAGE_URL is loaded instead.
     */
    private val media by lazy {
        intent.getSerializableExtraCompat("MEDIA", Media::class.java)
    }

    private val quizId by lazy {
        intent.getStringExtra("QUIZ_ID")
    }

    val imageUrl by lazy {
        intent.getStringExtra("IMAGE_URL")
    }

    /**
     * Defaults to false, so the second button stays hidden unless the caller sets DOWNLOADABLE.
     */
    private val downloadable by lazy {
        intent.getBooleanExtra("DOWNLOADABLE", false)
    }

    private val binding by lazy {
        PhotoViewBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<ImageZoomViewModel> {
        ImageZoomViewModel.ImageZoomViewModelFactory(app = getEducationApplication())
    }

    /**
     * Registered while the activity is constructed, because activity result launchers must be
     * registered before the activity is started; PermissionResultCallback receives the grant
     * result.
     */
    val writePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this)
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views created from here
        // on.
        setTheme(R.style.Theme_EducationCommunity)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if (media != null) {
            binding.zoomableImage.loadMedia(media!!, quizId)
        } else {
            binding.zoomableImage.loadImage(imageUrl)
        }


        // Both conditions are needed: a media-only launch without IMAGE_URL never shows the second
        // button, even when DOWNLOADABLE is true.
        if (!imageUrl.isNullOrBlank() && downloadable) {
            binding.secondImage.visibility = View.VISIBLE

            binding.secondImage.setOnClickListener(MultiActionClickListener(3, this))
        }

        binding.firstImage.setOnClickListener(NavigationListener(2, this))

        binding.zoomableImage.setOnOutsidePhotoTapListener(PhotoTapListener(this))

        viewModel.saveResult.observe(this) { result ->
            when(result) {
                is ErrorStatus -> {
                    binding.progressBar.visibility = View.GONE
                    showSnackbar(getString(R.string.error_saving))
                }
                is LoadingState -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                is SuccessState -> {
                    binding.progressBar.visibility = View.GONE
                    showSnackbar(getString(R.string.message_document_saved))
                }
            }

        }

    }

    override fun onDestroy() {
        // Cancel pending image requests tagged for this screen
        Picasso.get().cancelTag(TAG)
        super.onDestroy()
    }

}
