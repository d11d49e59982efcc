/*
 * Builds styled text for display, either fixed-color fragments through HTML font tags or color and
 * size spans over computed ranges in a SpannableStringBuilder. The color parameters of
 * buildStyledText and buildThreeSegmentText are color resource IDs resolved through the AppContext
 * context. Sizes are in dp and converted to pixels by DisplayUtils.dpToPx before being given to
 * AbsoluteSizeSpan. getDisplayWidth is a separate width measure that counts wide characters twice.
 */
package app.util

import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import app.context.AppContext

class SpanUtils {
    companion object {
        fun buildTwoColorText(str1: String, str2: String): Spannable? {
            // The strings are inserted into the markup without escaping, so a < or & inside them
            // is parsed as HTML rather than shown.
            val htmlText = "<font color='#222222'>$str1</font><font color='#CF900D'>$str2</font>"
            return Html.fromHtml(htmlText) as Spannable
        }

        fun buildFiveColorText(str1: String, str2: String, str3: String, str4: String, str5: String): Spannable? {
            // The colors alternate: the 1st, 3rd and 5th strings use 666666, and the 2nd and 4th
            // use 333333.
            val htmlText = "<font color='#666666'>$str1</font><font color='#333333'>$str2</font>" +
                    "<font color='#666666'>$str3</font><font color='#333333'>$str4</font>" +
                    "<font color='#666666'>$str5</font>"
            return Html.fromHtml(htmlText) as Spannable
        }

        /**
         * 获取显示宽度（中文字符2个长度，英文为一个长度）
         */
        fun getDisplayWidth(value: String): Int {
            var valueLength = 0
            // The range U+0391 to U+FFE5 covers Greek, CJK and fullwidth forms, and also the
            // UTF-16 surrogates. A character outside the BMP, such as an emoji, is therefore two
            // matching units and counts as 4.
            val chinese = Regex("[\u0391-\uFFE5]")
            /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
            for (i in 0 until value.length) {
                /* 获取一个字符 */
                val character = value.substring(i, i + 1)
                /* 判断是否为中文字符 */
                valueLength += if (character.matches(chinese)) {
                    // Example: "ab中文" gives 1 + 1 + 2 + 2 = 6.
                    2
                } else 1
                /* 该字符为英文字符 */
            }
            return valueLength
        }

        fun buildStyledText(text: String?, start: Int, end: Int, baseColor: Int, highlightColor: Int ,textSize: Float): SpannableStringBuilder? {
            // A null text yields an empty builder with no spans.
            val spannableStringBuilder = SpannableStringBuilder(text ?: "")

            // textSize is in dp and is converted to px, which the single-int AbsoluteSizeSpan
            // constructor expects.
            if (text != null) {
                // 设置整个字符串的颜色
                spannableStringBuilder.setSpan(baseColor.let {
                    // baseColor is a color resource ID, not an ARGB value, because it goes through
                    // resources.getColor.
                    ForegroundColorSpan(AppContext.getInstance().context.resources.getColor(it))
                }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 设置整个字符串的字体大小
                spannableStringBuilder.setSpan(AbsoluteSizeSpan(
                    DisplayUtils.dpToPx(textSize)
                    ), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                // 设置部分字体的颜色
                spannableStringBuilder.setSpan(highlightColor.let {
                    // The highlight range must satisfy 0 ≤ start ≤ end ≤ text.length, or setSpan
                    // throws. This span is added after the base color, so it overrides that color
                    // within the range.
                    ForegroundColorSpan(AppContext.getInstance().context.resources.getColor(it))
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return spannableStringBuilder
        }

        fun buildThreeSegmentText(str1: String, str2: String, str3: String, textSize1: Float, textSize2: Float, textSize3: Float, colorId1: Int, colorId2: Int, colorId3: Int): SpannableStringBuilder? {
            // The segments are laid out back to back: for "¥", "12" and ".50" the spans cover 0–1,
            // 1–3 and 3–6.
            val fullText = "$str1$str2$str3"
            val spannableStringBuilder = SpannableStringBuilder(fullText)
            // Sizes are dp converted to px, because AbsoluteSizeSpan(int) takes pixels.
            spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.dpToPx(textSize1)), 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.dpToPx(textSize2)), str1.length, str1.length + str2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(AbsoluteSizeSpan(DisplayUtils.dpToPx(textSize3)), str1.length + str2.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The colorId values are resource IDs resolved through the AppContext context.
            spannableStringBuilder.setSpan(ForegroundColorSpan(AppContext.getInstance().context.resources.getColor(colorId1)), 0, str1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(AppContext.getInstance().context.resources.getColor(colorId2)), str1.length, str1.length + str2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.setSpan(ForegroundColorSpan(AppContext.getInstance().context.resources.getColor(colorId3)), str1.length + str2.length, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannableStringBuilder
        }

    }
}
