// Stand-in for TUIKit's FaceManager (TUIKit isn't served, nor its emoji images): finds the
// emoji keys ("[smile]") in a text and covers each with a span that draws its emoji character,
// so the text itself keeps the keys; also tells face keys and web links apart.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.Patterns;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]{1,16}\\]");
    private static final Map<String, Emoji> emojis = new LinkedHashMap<>();

    static {
        String[][] table = {
                {"smile", "🙂"}, {"laugh", "😄"}, {"tears", "😂"}, {"wink", "😉"}, {"love", "😍"},
                {"kiss", "😘"}, {"cool", "😎"}, {"think", "🤔"}, {"shy", "😊"}, {"surprise", "😮"},
                {"sad", "😢"}, {"cry", "😭"}, {"angry", "😠"}, {"sleep", "😴"}, {"sweat", "😅"},
                {"shock", "😱"}, {"clap", "👏"}, {"ok", "👌"}, {"thumbsup", "👍"}, {"pray", "🙏"},
                {"heart", "❤"}, {"fire", "🔥"}, {"party", "🎉"}, {"rose", "🌹"},
        };
        for (String[] row : table) {
            String key = "[" + row[0] + "]";
            emojis.put(key, new Emoji(key, row[1]));
        }
    }

    public static List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<>(emojis.values()));
    }

    public static boolean isFaceChar(String faceChar) {
        return emojis.containsKey(faceChar);
    }

    /** True when the whole text (trimmed) is one web link. */
    public static boolean isHyperLinks(CharSequence text) {
        if (text == null) return false;
        String s = text.toString().trim();
        return !s.isEmpty() && Patterns.WEB_URL.matcher(s).matches();
    }

    public static CharSequence handlerEmojiText(CharSequence text) {
        return handlerEmojiText(text, 0);
    }

    public static CharSequence handlerEmojiText(CharSequence text, boolean typing) {
        return handlerEmojiText(text, 0);
    }

    /** A copy of text with each emoji key drawn as its emoji, sized emojiSize dp (0: the text's size). */
    public static CharSequence handlerEmojiText(CharSequence text, int emojiSize) {
        if (text == null) return "";
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        applySpans(out, emojiSize);
        return out;
    }

    /** Draws the emoji keys of text in the view; the view's own editable text is changed in place. */
    public static void handlerEmojiText(TextView view, CharSequence text, boolean typing) {
        if (view == null) return;
        if (text instanceof Spannable && text == view.getText()) {
            applySpans((Spannable) text, 0);
        } else {
            view.setText(handlerEmojiText(text, 0));
        }
    }

    private static void applySpans(Spannable text, int emojiSize) {
        for (EmojiSpan old : text.getSpans(0, text.length(), EmojiSpan.class)) {
            text.removeSpan(old);
        }
        Matcher m = KEY.matcher(text);
        float px = emojiSize * android.content.res.Resources.getSystem().getDisplayMetrics().density;
        while (m.find()) {
            Emoji emoji = emojis.get(m.group());
            if (emoji != null) {
                text.setSpan(new EmojiSpan(emoji.getGlyph(), px), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Draws one emoji character in place of the key it covers. */
    static class EmojiSpan extends ReplacementSpan {
        private final String glyph;
        private final float sizePx;

        EmojiSpan(String glyph, float sizePx) {
            this.glyph = glyph;
            this.sizePx = sizePx;
        }

        private Paint paintFor(Paint paint) {
            if (sizePx <= 0) return paint;
            Paint p = new Paint(paint);
            p.setTextSize(sizePx);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = paintFor(paint);
            if (fm != null) {
                Paint.FontMetricsInt own = p.getFontMetricsInt();
                fm.ascent = own.ascent;
                fm.descent = own.descent;
                fm.top = own.top;
                fm.bottom = own.bottom;
            }
            return (int) Math.ceil(p.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(glyph, x, y, paintFor(paint));
        }
    }
}
