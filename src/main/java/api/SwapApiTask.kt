package api

/** The swap call of ImageTask: start the swap, then fetch its result (SwapFetcher). */
typealias SwapApiTask = swap.SwapFetcher
