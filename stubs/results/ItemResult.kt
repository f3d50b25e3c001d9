// Stand-in for the library result that SwitchLambda id 6 allocates per item.
package results

class ItemResult
