package app.revision

import android.widget.ImageView
import android.widget.TextView
import app.binding.CardItemBinding2
import app.binding.CircularCardBinding
import app.binding.TitleSubtitleBinding2

/** The author's avatar of a lesson card: the card's leading icon. */
internal val CardItemBinding2.authorAvatar: ImageView get() = leadingIcon

/** The author's avatar of a quiz card. */
internal val CircularCardBinding.authorAvatar: ImageView get() = avatarImage

/** The clickable line of the training papers row. */
internal val TitleSubtitleBinding2.secondText: TextView get() = rootView
