// Stand-in: Kotlin reflection's metadata extension protocol (kotlin-reflect), which holds the extension registry.
package protocol

typealias SerializerProtocol = kotlin.reflect.jvm.internal.impl.serialization.SerializerExtensionProtocol
