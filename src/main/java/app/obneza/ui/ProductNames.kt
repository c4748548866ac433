package app.obneza.ui

import android.widget.ImageView
import app.binding.ItemRowBinding
import obneza.domain.model.ObneZaApp
import obneza.domain.model.ObneZaPlatformLink

/** The section rows' names for an app of the pass: its text, its logo and its platform links. */
internal val ObneZaApp.name: String? get() = description

internal val ObneZaApp.logoDescription: String? get() = imageAltText

internal val ObneZaApp.logoUrl: String? get() = imageUrl

/** One row per platform; a platform with a link is highlighted. */
internal val ObneZaApp.features: List<ObneZaPlatformLink> get() = platforms

internal val ObneZaPlatformLink.label: String? get() = name

internal val ObneZaPlatformLink.highlight: String? get() = link

internal val ItemRowBinding.appLogo: ImageView get() = iconImage
