package billing

/** A connection to the billing service; there is none here, so it is never ready. */
class BillingConnection {
    @JvmField var ready: Boolean = false
}
