// Stand-in for Google Play services' Status (status code and message of an API call).
package com.google.android.gms.common.api

class Status(@JvmField val statusCode: Int, @JvmField val statusMessage: String?) {
    override fun toString(): String = "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}"
}
