// Stand-in for a Glide pool factory under its renamed member: creates a fresh pooled value.
package callback

fun interface LoadCallback {
    fun createData(): Any
}
