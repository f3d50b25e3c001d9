// Stand-in: the copied object pool implements AndroidX's pool interface under this name.
package app.pooling

typealias Pool = androidx.core.util.Pools.Pool<Any>
