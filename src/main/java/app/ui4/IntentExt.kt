package app.ui4

import android.content.Intent
import java.io.Serializable

// Intent.getSerializableExtraCompat in the call shape of the pass section screen.

fun <T : Serializable> getSerializableExtraCompat(intent: Intent, key: String, clazz: Class<T>): T? =
    intent.getSerializableExtraCompat(key, clazz)
