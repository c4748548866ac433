package app.community.ui

import android.widget.TextView
import app.binding.RefreshableListBinding

/** The empty state's "ask a question" button, bound as titleText. */
internal val RefreshableListBinding.emptyQuestionButton: TextView get() = titleText

/** The empty state's "share a resource" button, bound as subtitleText. */
internal val RefreshableListBinding.emptyResourceButton: TextView get() = subtitleText
