package encoding

import java.nio.ByteBuffer

/** A length-delimited field: its number and its bytes. */
class TaggedBytes(@JvmField val tag: Int, @JvmField val payload: ByteBuffer)
