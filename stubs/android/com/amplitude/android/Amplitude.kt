// Stand-in for com.amplitude.android.Amplitude of the Amplitude Analytics SDK (not served by the
// registry): the Android client, built from a Configuration; the work is in com.amplitude.core.
package com.amplitude.android

open class Amplitude(val configuration: Configuration) : com.amplitude.core.Amplitude()
