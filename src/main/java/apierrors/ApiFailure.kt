package apierrors

import com.google.android.gms.common.api.Status

/** An API call failure carrying its status. */
class ApiFailure(@JvmField val status: Status) : Exception("" + status.statusCode + ": " + status.statusMessage)
