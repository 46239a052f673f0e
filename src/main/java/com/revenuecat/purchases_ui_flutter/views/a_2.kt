/*
 * A no-argument factory chosen by kind: kind 12 builds a CaptureTemplate from its owner, and other
 * kinds throw.
 */
package com.revenuecat.purchases_ui_flutter.views

import pipeline.CaptureController
import pipeline.CaptureTemplate

class a_2(private val owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        12 -> CaptureTemplate(owner as CaptureController)
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
