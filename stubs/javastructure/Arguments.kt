// Stand-ins for Kotlin reflection's Java annotation arguments (kotlin-reflect internals): an array and an enum value.
package javastructure

interface ArrayArgument

interface EnumValueArgument
