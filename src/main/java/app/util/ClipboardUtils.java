/*
 * Copies text to the system clipboard and reads text from it through the app-wide context. Copies
 * made here are tagged with COPY_TAG so that getClipboardText can ignore them. Every method
 * catches and prints exceptions instead of throwing, so a failure shows up as a no-op or an empty
 * string.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.context.AppContext;

public class ClipboardUtils {
    public static final String COPY_TAG = "COPY_STAR_TAG";

            public static void clearClipboard() {
        try {
            ClipboardManager cm = (ClipboardManager) AppContext.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null){
                try {
                    ClipData clipData = cm.getPrimaryClip();
                    cm.setPrimaryClip(clipData);
                    // setText(null) runs last, so it replaces the clip set on the line before.
                    cm.setText(null);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void copyToClipboard(String content) {
        try {
            // Null or empty content leaves the clipboard unchanged.
            if (!TextUtils.isEmpty(content)) {
                ClipboardManager clipboard = (ClipboardManager) AppContext.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // setText stores the trimmed text, but the primary clip set next replaces it with
                // the untrimmed content under the COPY_TAG label, which later reads check.
                clipboard.setText(content.trim());
                ClipData clipData = ClipData.newPlainText(COPY_TAG, content);
                clipboard.setPrimaryClip(clipData);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static String getClipboardText() {
        String result = "";
        try {
            ClipboardManager cm = (ClipboardManager) AppContext.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm == null) {
                return result;
            }
            //判断是否有内容
            if (!cm.hasPrimaryClip()){
                return result;
            }
            //获取内容
            ClipData clipData = cm.getPrimaryClip();
            if (clipData == null) {
                return result;
            }

            if (clipData.getItemCount() <= 0) {
                return result;
            }

            // Only the first item of the clip is read.
            ClipData.Item item = clipData.getItemAt(0);
            // coerceToText turns non-text items such as URIs or intents into text; a null item
            // gives an empty string.
            CharSequence text = item != null ? item.coerceToText(AppContext.getInstance().getContext()) : "";
            ClipDescription description = clipData.getDescription();
            CharSequence label = description != null ? description.getLabel() : "";
            // 忽略本应用自己复制的内容
            if (!TextUtils.isEmpty(text)) {
                // Empty text, or a label equal to COPY_TAG, falls through to the empty-string
                // result.
                if (TextUtils.isEmpty(label) || !label.equals(COPY_TAG)) {
                    return String.valueOf(text);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
