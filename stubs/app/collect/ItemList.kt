// Stand-in: the cue list that MediaHelper.encode packs is a plain list.
package app.collect

typealias ItemList<E> = List<E>
