package app.profile

import app.binding.CardActionBinding
import app.binding.DualCardBinding
import app.binding.FragmentContentBinding

/*
 * The views of the profile layout (fragment_content) under the names ProfileFragment reads. The
 * binding holds the same views by type under other names: one ImageView (the class picture), two
 * progress bars, four buttons, the divider, three card bindings, and cards and rows.
 */

internal val FragmentContentBinding.classCard get() = headerCard
internal val FragmentContentBinding.classImage get() = headerIcon
internal val FragmentContentBinding.classNameText get() = headerTitle
internal val FragmentContentBinding.classChangeCard get() = headerLayout

internal val FragmentContentBinding.emailLabel get() = infoTitle
internal val FragmentContentBinding.emailText get() = infoText

internal val FragmentContentBinding.myPostsTitle get() = headerSubtitle
internal val FragmentContentBinding.myPostsCard get() = infoCard
internal val FragmentContentBinding.myPostsRow get() = bodyLayout
internal val FragmentContentBinding.myCommentsRow get() = statusLayout

internal val FragmentContentBinding.premiumBanner get() = statusCard
internal val FragmentContentBinding.upgradeCard get() = panelCard
internal val FragmentContentBinding.upgradeButton get() = submitButton

/** The three subscription cards: subscribed (title, subtitle, action), premium, and offer. */
internal val FragmentContentBinding.subscriptionCard get() = headerBinding
internal val FragmentContentBinding.premiumCard get() = contentBinding
internal val FragmentContentBinding.offerCard get() = progressBinding
internal val CardActionBinding.actionButton get() = button
internal val DualCardBinding.actionButton get() = button

internal val FragmentContentBinding.subscriptionProgressBar get() = bodyProgress
internal val FragmentContentBinding.progressBar get() = loadingBar

internal val FragmentContentBinding.editProfileRow get() = actionsLayout
internal val FragmentContentBinding.notificationsRow get() = infoLayout
internal val FragmentContentBinding.helpRow get() = listLayout
internal val FragmentContentBinding.termsRow get() = gridLayout
internal val FragmentContentBinding.contactRow get() = extraLayout
internal val FragmentContentBinding.shareRow get() = emptyLayout
internal val FragmentContentBinding.versionRow get() = footerLayout
internal val FragmentContentBinding.versionText get() = statusText
internal val FragmentContentBinding.privacyPolicyText get() = loadingText

internal val FragmentContentBinding.loginButton get() = primaryButton
internal val FragmentContentBinding.accountDivider get() = divider
internal val FragmentContentBinding.logoutButton get() = secondaryButton
internal val FragmentContentBinding.deleteAccountButton get() = tertiaryButton
