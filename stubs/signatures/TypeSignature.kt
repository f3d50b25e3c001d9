// Stand-in for a library's type signature (DebugFormatUtils.checkBothAndTest): whether a type token fits it.
package signatures

import types.TypeToken

fun interface TypeSignature {
    fun matches(type: TypeToken): Boolean
}
