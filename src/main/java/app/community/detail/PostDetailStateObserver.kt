/*
 * Applies an observed UI state in one of two modes set by kind. With 0, it drives
 * PostDetailActivity's loading indicator and snackbars from an ErrorStatus, a LoadingState or a
 * SuccessState. Any other kind hands the state unchanged to the NavigationDrawer's uiState.
 */
package app.community.detail

import app.navigation.NavigationDrawer
import app.ui4.showSnackbar
import base.request.ErrorStatus
import base.request.SuccessState
import base.request.LoadingState
import base.request.UiState
import com.garrino.education.community.community.detail.PostDetailActivity

class PostDetailStateObserver(
    private val kind: Int,
    private val binding: Any,
) : Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val binding = binding as PostDetailActivity
                // A null state matches no branch and leaves the screen as it is.
                when (val response = it as UiState?) {
                    is ErrorStatus -> {
                        binding.hideLoading()
                        // Loading is hidden either way, but the snackbar appears only when
                        // content() yields a non-null message.
                        response.errorMessage.content()?.let { message ->
                            binding.showSnackbar(message)
                        }
                    }

                    is LoadingState -> {
                        binding.showLoading()
                    }

                    is SuccessState -> {
                        binding.hideLoading()
                        // Only a non-null result shows the confirmation snackbar and refreshes the
                        // view model. An empty result just hides loading.
                        if (response.data.content() != null) {
                            binding.showSnackbar(binding.getString(2131886911))
                            binding.viewModel.refresh()
                        }
                    }
                }
            }

            else -> {
                val binding = binding as NavigationDrawer
                val state = it as UiState
                binding.uiState.update(state)
            }
        }
    }
}
