// Stand-in: the swap API result extractors live in ResultExtractor's companion.
package app.result

typealias ResultIds = app.billing.ResultExtractor.Companion
