/*
 * Holds an API reference and converts network capabilities into a plain map of transports, link
 * speeds and internet access.
 */
package api

import android.net.NetworkCapabilities

/** Wraps the API an instance manager reports finalized instances to. */
class ApiWrapper(@JvmField val api: Any?) {
    companion object {
        /**
         * Only these five transports are named; any others are left out of the list.
         */
        private val TRANSPORTS = mapOf(
            NetworkCapabilities.TRANSPORT_CELLULAR to "cellular",
            NetworkCapabilities.TRANSPORT_WIFI to "wifi",
            NetworkCapabilities.TRANSPORT_BLUETOOTH to "bluetooth",
            NetworkCapabilities.TRANSPORT_ETHERNET to "ethernet",
            NetworkCapabilities.TRANSPORT_VPN to "vpn",
        )

        /** The transports and link speeds of [capabilities]; no network gives transports ["none"]. */
        @JvmStatic
        fun capabilitiesToMap(capabilities: NetworkCapabilities?): Map<String, Any?> {
            // Keeps the names of the transports the capabilities report, in the map's declared
            // order; null capabilities match none.
            val transports = TRANSPORTS.filterKeys { capabilities?.hasTransport(it) == true }.values.toMutableList()
            if (transports.isEmpty()) transports.add("none")
            // With null capabilities, both speeds are null and internet is false, while transports
            // is ["none"].
            return mapOf(
                "transports" to transports,
                "downstreamKbps" to capabilities?.linkDownstreamBandwidthKbps,
                "upstreamKbps" to capabilities?.linkUpstreamBandwidthKbps,
                "internet" to (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true),
            )
        }
    }
}
