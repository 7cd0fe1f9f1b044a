/*
 * Maps non-negative int keys to non-null values in a growable array, where a null slot means the
 * key is absent. put grows storage on demand and counts only newly filled slots, get returns null
 * past the end, and iteration yields values in ascending key order, skipping empty slots.
 */
package app.collections

class ObjectArrayMap<T : Any> private constructor(
    private var items: Array<Any?>,
    size: Int
) : IndexMap<T>() {
    private var size: Int = size

    constructor() : this(Array(20) { null }, 0)

    private fun ensureCapacity(index: Int) {
        if (items.size <= index) {
            // Grows to at least double: with 20 slots, index 50 gives max(40, 51) = 51.
            val newMap = items.copyOf(maxOf(items.size * 2, index + 1))
            items = newMap
        }
    }

    override fun getSize(): Int {
        return size
    }

    override fun put(index: Int, value: T) {
        ensureCapacity(index)

        // Overwriting an occupied slot leaves size unchanged.
        if (items[index] == null) {
            size = getSize() + 1
        }
        items[index] = value
    }

    override fun get(index: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return items.getOrNull(index) as T?
    }

    override fun iterator(): Iterator<T> {
        return object: AbstractIterator<T>() {
            private var index = -1
            override fun computeNext() {
                // Skip empty slots
                while (++index < items.size && items[index] == null) {}

                if (index >= items.size) {
                    done()
                }
                else {
                    @Suppress("UNCHECKED_CAST")
                    setNext(items[index] as T)
                }
            }
        }
    }
}
