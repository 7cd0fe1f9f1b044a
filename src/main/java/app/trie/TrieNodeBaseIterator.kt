/*
 * Keeps a cursor over a node buffer for subclasses, which do the actual iteration through getData,
 * getIndex and setIndex. Below end, the cursor moves two slots at a time with skipPair; from end
 * up to the buffer size, each slot is read as a child TrieNode by currentNode and stepped one at a
 * time with advance. reset or setState must load a buffer first.
 */
package app.trie

abstract class TrieNodeBaseIterator : MutableIterator<Any> {
    /**
     * With end at 0, the starting state already has nothing left.
     */
    private var data = TrieNode.EMPTY.buffer
    private var index = 0
    private var end = 0

    override fun hasNext(): Boolean {
        return isBeforeEnd()
    }

    fun currentItem(): Any? {
        check(isBeforeEnd())
        return data[index]
    }

    override fun remove(): Unit =
        throw UnsupportedOperationException("Operation is not supported for read-only collection")

    protected fun getData(): Array<Any> = this.data

    protected fun getIndex(): Int = this.index

    protected fun setIndex(index: Int) {
        this.index = index
    }

    fun reset(array: Array<Any>, end: Int) {
        setState(array, end, 0)
    }

    fun setState(data: Array<Any>, end: Int, index: Int) {
        this.data = data
        this.end = end
        this.index = index
    }

    fun isBeforeEnd(): Boolean {
        return index < end
    }

    fun hasDataAt(): Boolean {
        // Only valid once the cursor is at or past end.
        check(index >= end)
        return index < data.size
    }

    fun skipPair() {
        check(isBeforeEnd())
        index += 2
    }

    fun currentNode(): TrieNode<*, *> {
        check(hasDataAt())
        return getData()[index] as TrieNode<*, *>
    }

    fun advance() {
        check(hasDataAt())
        index += 1
    }
}
