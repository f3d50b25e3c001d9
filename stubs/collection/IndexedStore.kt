// Stand-in for a library's small index-keyed store.
package collection

class IndexedStore(val capacity: Int) {
    val items = ArrayList<Any?>(capacity)
}
