package collection

/** An array-backed list: the first [size] slots of [content] are in use; it doubles when full. */
class GrowableVector<T>(@JvmField var content: Array<T?>) {
    @JvmField var size: Int = 0

    fun add(element: T) {
        if (size == content.size) content = content.copyOf(maxOf(1, size * 2))
        content[size++] = element
    }

    fun removeAt(index: Int): T? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}
