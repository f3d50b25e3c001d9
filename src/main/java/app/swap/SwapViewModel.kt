package app.swap

/** The API client that ran a call, as the swap API's answer mappers receive it. */
typealias SwapViewModel = network.RetrofitFactory
