// Stand-in for Play services' BasePendingResult: an API call's result that comes later, or that is
// failed with a Status before it comes.
package com.google.android.gms.common.api.internal

import com.google.android.gms.common.api.Status

open class BasePendingResult {
    /** The status this result was failed with, or null while it waits. */
    var failure: Status? = null
        private set

    fun forceFailureUnlessReady(status: Status) {
        if (failure == null) failure = status
    }
}
