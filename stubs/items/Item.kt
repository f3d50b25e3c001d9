// Stand-in for the library item whose results SwitchLambda id 6 allocates, one slot per item.
package items

class Item
