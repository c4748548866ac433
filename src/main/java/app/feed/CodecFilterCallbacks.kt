/*
 * Ranks codecs for CodecLookup and implements listener interfaces whose callbacks here do nothing.
 */
package app.feed

import callbacks.Consumer
import codec.CodecInfo
import codec.CodecLookup.CodecFilter
import events.Callback
import events.ListenerList.ResultListener
import playback.Event

class CodecFilterCallbacks : Consumer, CodecFilter, ResultListener {

    override fun rank(codec: CodecInfo): Int {
        // A codec whose name starts with this prefix gets 1, and every other codec gets 0.
        return if (codec.name.startsWith("OMX.google")) 1 else 0
    }

    override fun onComplete(internal: Event, aCallback: Callback) {
    }

    override fun onChanged(value: Any?) {
    }

}
