package fonts

/** A font asked of a font provider: its authority, package and query. */
class FontRequest(
    @JvmField val providerAuthority: String,
    @JvmField val providerPackage: String,
    @JvmField val query: String,
) {
    @JvmField val identifier: String = "$providerAuthority-$providerPackage-$query"
}
