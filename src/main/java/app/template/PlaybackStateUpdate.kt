package app.template

/** Playback event for a template list: [state] 1 = the player is ready for the template [itemId]. */
class PlaybackStateUpdate(val state: Int, val itemId: Int?)
