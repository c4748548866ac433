/*
 * Provides a tab configuration strategy that leaves every tab untouched, plus static helpers for
 * one hash step and for building strings.
 */
package app.community.graphql

import com.apollographql.apollo3.api.Optional
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class LessonTabListener : TabLayoutMediator.TabConfigurationStrategy {

    // The tabs need no configuration.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}

    companion object {
        // One step of a hash code that folds in a float.
        @JvmStatic
        fun floatHashStep(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

        /**
         * Capacity only sizes the initial buffer and does not limit length: concatInt("id", 2, 42)
         * still returns "id42".
         */
        @JvmStatic
        fun concatInt(text: String, capacity: Int, number: Int): String =
                StringBuilder(capacity).append(text).append(number).toString()

        /**
         * Changes the builder passed in and returns all of its contents, including any text it
         * held before; the Optional goes in through its toString().
         */
        @JvmStatic
        fun appendOptional(builder: StringBuilder, value: Optional<*>, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }
    }
}
