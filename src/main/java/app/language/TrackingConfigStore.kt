package app.language

/** The language settings store, under the name the language screens import. */
typealias TrackingConfigStore = tracking.TrackingConfigStore
