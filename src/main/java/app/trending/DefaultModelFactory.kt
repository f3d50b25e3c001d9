/*
 * Supplies a new TrendingAdapter each time the function is invoked.
 */
package app.trending

internal object DefaultModelFactory : () -> TrendingAdapter {

    override fun invoke(): TrendingAdapter {
        return TrendingAdapter()
    }
}
