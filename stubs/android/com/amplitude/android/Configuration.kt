// Stand-in for com.amplitude.android.Configuration of the Amplitude Analytics SDK (not served by
// the registry): the project key and the application context.
package com.amplitude.android

import android.content.Context

class Configuration(val apiKey: String, val context: Context)
