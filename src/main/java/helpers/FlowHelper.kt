package helpers

/** The state and view helpers of the screens (one name per operation). */
typealias FlowHelper = extensions.FlowHelper
