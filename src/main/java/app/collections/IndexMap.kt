/*
 * Because T is non-null, a null from get can only mean that no value was put at that index.
 */
package app.collections

/**
 * Map from a non-negative int index to a value, iterated in index order.
 */
abstract class IndexMap<T : Any> : Iterable<T> {
    abstract fun getSize(): Int

    abstract fun put(index: Int, value: T)

    abstract operator fun get(index: Int): T?
}
