package result

/** Hands each save state of the result screen to the fragment (ResultItemCoroutine). */
typealias ResultEventCollector = app.swap.result.ResultItemCoroutine
