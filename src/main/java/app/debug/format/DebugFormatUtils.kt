/*
 * Holds stateless static helpers in three groups. Tables built on when map small integer codes to
 * names, MIME types, bracket characters or boolean flags. String helpers copy or append values
 * into builders. Checks treat an int of 0 as null and throw a NullPointerException after trimming
 * its stack trace through Checks. The name lookups return the literal text "null" for an unknown
 * code, but mimeType, the bracket, flag and inverse helpers throw NullPointerException instead.
 */
package app.debug.format

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import com.ironsource.mediationsdk.adunit.b.b_2
import com.ironsource.mediationsdk.adunit.b.f_2
import kotlin.jvm.internal.ReflectionFactory
import runtime.Checks
import signatures.TypeSignature
import types.TypeToken

object DebugFormatUtils {

    @JvmStatic
    fun layerTypeName(type: Int): String = when (type) {
        1 -> "PRE_COMP"
        2 -> "SOLID"
        3 -> "IMAGE"
        4 -> "NULL"
        5 -> "SHAPE"
        6 -> "TEXT"
        7 -> "UNKNOWN"
        else -> "null"
    }

    @JvmStatic
    fun sourceTypeName(type: Int): String = when (type) {
        1 -> "SOURCE"
        2 -> "TRANSFORMED"
        3 -> "NONE"
        else -> "null"
    }

    @JvmStatic
    fun mimeType(format: Int): String = when (format) {
        1 -> "text/html"
        2 -> "text/css"
        3 -> "application/x-javascript"
        4 -> "image/*"
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun openBracket(format: Int): Char = when (format) {
        1 -> '{'
        2 -> '['
        3 -> '{'
        4 -> '['
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun closeBracket(format: Int): Char = when (format) {
        1 -> '}'
        2 -> ']'
        3 -> '}'
        4 -> ']'
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun isTypeFlagged(type: Int): Boolean = when (type) {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun isTypeExcluded(type: Int): Boolean = when (type) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun inverseType(type: Int): Int = when (type) {
        1 -> 1
        2 -> 2
        else -> throw NullPointerException()
    }

    @JvmStatic
    fun getArrayListFromEnd(list: ArrayList<*>, fromEnd: Int): Any? = list[list.size - fromEnd]

    @JvmStatic
    fun getListFromEnd(list: List<*>, fromEnd: Int): Any? = list[list.size - fromEnd]

    @JvmStatic
    fun appendInt(builder: String, value: Int): String = StringBuilder(builder).append(value).toString()

    @JvmStatic
    fun appendLong(builder: String, value: Long): String = StringBuilder(builder).append(value).toString()

    @JvmStatic
    fun concat(builder: String, value: Any?): String = StringBuilder(builder).append(value).toString()

    @JvmStatic
    fun concatFour(p1: String, p2: String, p3: String, p4: String): String =
        StringBuilder(p1).append(p2).append(p3).append(p4).toString()

    @JvmStatic
    fun appendListAndChar(builder: StringBuilder, list: List<*>, suffix: Char): String {
        builder.append(list)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun appendClassName(reference: ReflectionFactory, klass: Class<*>, builder: StringBuilder): String {
        builder.append(reference.getOrCreateKotlinClass(klass))
        return builder.toString()
    }

    @JvmStatic
    fun newBuilderWith(separator: String, number: Int, suffix: String): StringBuilder =
        StringBuilder(separator).append(number).append(suffix)

    @JvmStatic
    fun appendAndCreate(target: StringBuilder, value: Int, source: StringBuilder, key: String): StringBuilder {
        target.append(value)
        source.append(target.toString())
        return StringBuilder(key)
    }

    @JvmStatic
    fun putKeyedPair(width: Int, height: Int, map: HashMap<b_2, f_2>, baseKey: b_2) {
        val value = f_2(width, height)
        map[baseKey] = value
    }

    @JvmStatic
    fun applyStyleSpan(style: Int, str: SpannableStringBuilder, fromIndex: Int, toIndex: Int, flags: Int) {
        str.setSpan(StyleSpan(style), fromIndex, toIndex, flags)
    }

    @JvmStatic
    fun checkParameterNotNull(value: Int, paramName: String) {
        if (value == 0) {
            val element = Thread.currentThread().stackTrace
            val thisName = DebugFormatUtils::class.java.name
            // Skip frames up to and through the checker class to find its caller
            var i = 0
            // Finds the first frame of this object, then skips past all of its frames. This relies
            // on the trace holding at least one such frame and a frame after it.
            while (thisName != element[i].className) i++
            while (thisName == element[i].className) i++
            val caller = element[i]
            val error = "Parameter specified as non-null is null: " +
                    "method ${caller.className}.${caller.methodName}, parameter $paramName"
            val npe = NullPointerException(error)
            Checks.sanitizeStackTrace(thisName, npe)
            throw npe
        }
    }

    @JvmStatic
    fun logWarning(classId: String, eventCode: Int, tag: String) {
        Log.w(tag, classId + eventCode)
    }

    @JvmStatic
    fun appendAll(builder: StringBuilder, message: String, event: String, client: String, error: String) {
        builder.append(message)
        builder.append(event)
        builder.append(client)
        builder.append(error)
    }

    @JvmStatic
    fun checkBothAndTest(signature: TypeSignature, signatureName: String, types: TypeToken, typesName: String, elementType: TypeToken): Boolean {
        Checks.checkNotNullParameter(signature, signatureName)
        Checks.checkNotNullParameter(types, typesName)
        return signature.matches(elementType)
    }

    @JvmStatic
    fun checkNotNull(value: Int, paramName: String) {
        if (value == 0) {
            val npe = NullPointerException("$paramName must not be null")
            Checks.sanitizeStackTrace(Checks::class.java.name, npe)
            throw npe
        }
    }

    @JvmStatic
    fun propertyTargetName(type: Int): String = when (type) {
        1 -> "FUNCTION"
        2 -> "PROPERTY"
        3 -> "PROPERTY_GETTER"
        4 -> "PROPERTY_SETTER"
        else -> "null"
    }

    @JvmStatic
    fun pathOperatorName(type: Int): String = when (type) {
        1 -> "MERGE"
        2 -> "ADD"
        3 -> "SUBTRACT"
        4 -> "INTERSECT"
        5 -> "EXCLUDE_INTERSECTIONS"
        else -> "null"
    }

    @JvmStatic
    fun resultCodeName(type: Int): String = when (type) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }
}
