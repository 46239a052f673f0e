package com.valsaza.webrtc.audio

import android.util.Log

/** The audio switch's logger; kind 1 writes to the debug log, other kinds stay quiet. */
class c_2(private val kind: Int) {
    fun d(tag: String, message: String) {
        if (kind == 1) Log.d(tag, message)
    }
}
