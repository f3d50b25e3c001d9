package spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan

/**
 * Builds styled text: each span covers the text appended just before it.
 */
class SpanBuilder {
    val builder = SpannableStringBuilder()
    var hasClickableSpan = false
        private set
    private var lastStart = 0

    fun append(text: String) {
        lastStart = builder.length
        builder.append(text)
    }

    fun span(span: Any) {
        builder.setSpan(span, lastStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (span is ClickableSpan) {
            hasClickableSpan = true
        }
    }
}
