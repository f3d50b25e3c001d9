/*
 * Function object that passes each RawItem to c1 and returns its nullable result.
 */
package data.convert

import fn.c1

object ListItemMapper : Function1<RawItem, Any?> {
    override fun invoke(rawItem: RawItem): Any? {
        return rawItem.c1()
    }
}
