// Stand-in for the list that Glide's thread-safe list pool hands out (CodecDispatcher's create; reset clears it).
package ba

class c0_2 : ArrayList<Any?>()
