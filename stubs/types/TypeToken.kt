// Stand-in for a library's type token, as a TypeSignature matches it.
package types

interface TypeToken
