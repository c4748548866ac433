/*
 * Gives the pass page readable names for its data and views, each a getter that returns the
 * underlying property on every access. ObneZaInfo's five sections and a section's title get page
 * names, and ProfileDetailsBinding's numbered cards get names row by row. The solo page's binding
 * and the upsell card's binding get their own names.
 */
package app.obneza.ui

import android.widget.ImageView
import android.widget.TextView
import android.view.View
import app.binding.ProfileDetailsBinding
import com.google.android.material.card.MaterialCardView
import obneza.domain.model.ObneZaInfo
import obneza.domain.model.ObneZaSection

/*
 * The pass page's names for the five sections of the pass, in the order of the remote file
 * (education, orientation, code, languages, prepa), and for the rows of its layout.
 */
internal val ObneZaInfo.participants: ObneZaSection get() = education

internal val ObneZaInfo.coins: ObneZaSection get() = orientation

internal val ObneZaInfo.ranking: ObneZaSection get() = code

internal val ObneZaInfo.mode: ObneZaSection get() = languages

internal val ObneZaInfo.bestScores: ObneZaSection get() = prepa

/** A section card's heading. */
internal val ObneZaSection.option: String get() = title

/**
 * Cards are named by row: the first is ranking, the second participants with info labels, and then
 * come mode, coins and bestScores. In each row the card view is the button, the label is the
 * option and the value is the description.
 */
internal val ProfileDetailsBinding.subscription: TextView get() = titleText
internal val ProfileDetailsBinding.coinsInfo: TextView get() = subtitleText
/**
 * The ranking row's icon is the binding's avatarImage, not a numbered icon, and the second row has
 * no icon name.
 */
internal val ProfileDetailsBinding.rankingIcon: ImageView get() = avatarImage
internal val ProfileDetailsBinding.rankingButton: MaterialCardView get() = firstCardView
internal val ProfileDetailsBinding.rankingOption: TextView get() = firstLabel
internal val ProfileDetailsBinding.rankingDescription: TextView get() = firstValue
internal val ProfileDetailsBinding.participantsButton: MaterialCardView get() = secondCardView
internal val ProfileDetailsBinding.infoOption: TextView get() = secondLabel
internal val ProfileDetailsBinding.infoDescription: TextView get() = secondValue
internal val ProfileDetailsBinding.modeIcon: ImageView get() = thirdIcon
internal val ProfileDetailsBinding.modeButton: MaterialCardView get() = thirdCardView
internal val ProfileDetailsBinding.modeOption: TextView get() = thirdLabel
internal val ProfileDetailsBinding.modeDescription: TextView get() = thirdValue
internal val ProfileDetailsBinding.coinsIcon: ImageView get() = fourthIcon
internal val ProfileDetailsBinding.coinsButton: MaterialCardView get() = fourthCardView
internal val ProfileDetailsBinding.coinsOption: TextView get() = fourthLabel
internal val ProfileDetailsBinding.coinsDescription: TextView get() = fourthValue
internal val ProfileDetailsBinding.bestScoresIcon: ImageView get() = fifthIcon
internal val ProfileDetailsBinding.bestScoresButton: MaterialCardView get() = fifthCardView
internal val ProfileDetailsBinding.bestScoresOption: TextView get() = fifthLabel
internal val ProfileDetailsBinding.bestScoresDescription: TextView get() = fifthValue
/**
 * This is nullable, so callers must check for a binding without the sixth card before using the
 * banner.
 */
internal val ProfileDetailsBinding.bannerLayout: MaterialCardView? get() = sixthCardView
internal val ProfileDetailsBinding.footerTitle: TextView get() = footerText

/* The solo page: its two links (partner offer, terms) and the trial text under them. */
internal val app.binding.ScrollTextBinding.firstLinkText: TextView get() = titleText
/**
 * The solo page reuses the scroll text layout: its title text is the first link, its body text the
 * second link and its footer text the trial period.
 */
internal val app.binding.ScrollTextBinding.secondLinkText: TextView get() = bodyText
internal val app.binding.ScrollTextBinding.trialPeriodText: TextView get() = footerText

/** The pro upsell card's root. */
internal val app.binding.CardButtonsBinding2.cardView: MaterialCardView get() = rootView
