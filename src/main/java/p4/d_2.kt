package p4

/** A font resolver state: [e] the resolver, [j] the newest pending-result holder. */
class d_2(@JvmField val e: l4.t_2) {
    @JvmField var j: app.camera.k0_2? = null
}
