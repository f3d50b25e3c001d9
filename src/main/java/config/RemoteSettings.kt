package config

/**
 * The ads part of the remote-config start-up: config is the group that reads the ads keys once the
 * fetch has ended (remote.RemoteGroup).
 */
class RemoteSettings {
    var config: Any? = null
}
