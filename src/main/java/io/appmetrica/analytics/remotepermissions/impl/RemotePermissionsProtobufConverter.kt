/*
 * Converts a permissions model to and from its protobuf form, storing each permission string as
 * UTF-8 bytes.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

class RemotePermissionsProtobufConverter : ProtobufConverter<PermissionsModel, PermissionsProto> {

    override fun fromModel(model: PermissionsModel): PermissionsProto = PermissionsProto().apply {
        permissions = model.permissions.map { it.toByteArray(Charsets.UTF_8) }.toTypedArray()
    }

    /**
     * A null permissions array becomes an empty set, and duplicate entries collapse into one.
     */
    override fun toModel(proto: PermissionsProto): PermissionsModel = PermissionsModel(
        proto.permissions?.map { String(it, Charsets.UTF_8) }?.toSet() ?: setOf(),
    )
}
