package app.template

import app.trending.VideoItem

/**
 * Applies [update] to a copy of every video template and publishes the new list (mapTemplates).
 */
fun TemplateViewModel.updateTemplates(update: VideoItem.() -> Unit) {
    mapTemplates { item -> (item as VideoItem).update() }
}
