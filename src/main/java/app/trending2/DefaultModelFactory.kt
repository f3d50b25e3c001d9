package app.trending2

import app.trending.TrendingAdapter

internal object DefaultModelFactory : () -> TrendingAdapter {

    override fun invoke(): TrendingAdapter {
        // Each call builds a new adapter; no instance is shared between callers.
        return TrendingAdapter()
    }
}
