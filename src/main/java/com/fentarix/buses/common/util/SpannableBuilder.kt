/*
 * Builds a SpannableString by attaching clickable, styled spans to substrings of its text. Each
 * call returns the builder so calls can chain, and the result is read from spannable.
 */
package com.fentarix.buses.common.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SpannableBuilder(text: String) {

    val spannable = SpannableString(text)

    private fun applySpan(text: String, span: Any): SpannableBuilder {
        // Only the first occurrence is spanned; text that is absent leaves the string unchanged.
        val cancelIndex = spannable.toString().indexOf(text)
        if (cancelIndex != -1) {
            spannable.setSpan(
                span,
                cancelIndex,
                cancelIndex + text.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        return this
    }

    fun addLink(text: String, color: Int, listener: ClickListener?): SpannableBuilder {
        return if (spannable.toString().indexOf(text) != -1) {
            applySpan(text, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // A null listener still gets the link colour and underline, but clicks do
                    // nothing.
                    listener?.onClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = true
                }
            })
        } else {
            this
        }
    }


    interface ClickListener {
        fun onClick()
    }
}
