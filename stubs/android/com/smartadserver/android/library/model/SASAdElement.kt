// Stand-in for the Smart AdServer Display SDK's SASAdElement (the registry does not serve the SDK):
// the ad a banner has loaded; the stand-in never loads one.
package com.smartadserver.android.library.model

class SASAdElement
