/*
 * EMPTY is one shared node with a zero-length buffer; each node exposes its buffer array directly.
 */
package app.trie

/**
 * Node of a hash array mapped trie: its buffer holds key/value pairs first, then child nodes.
 */
class TrieNode<K, V>(val buffer: Array<Any>) {
    companion object {
        val EMPTY = TrieNode<Nothing, Nothing>(emptyArray())
    }
}
