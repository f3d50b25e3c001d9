package propertyrefs
object PropertyRefFactory { @JvmField val SOURCE: () -> Any? = { null }; @JvmField val INDEX_0: () -> Any? = { null }; @JvmField val INDEX_5: () -> Any? = { null } }
