/*
 * Turns one matching tag pair into a styled range of a SpannableStringBuilder. start() leaves a
 * zero-length marker of this object at the current text end. end() takes the last such marker,
 * removes it and styles the text added since. If the range holds more than one character style, it
 * then gives earlier click spans the colour of the last coloured span and drops earlier foreground
 * colour spans.
 */
package com.fenrarel.richtext.style;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.fenrarel.richtext.TagBlock;
import com.fenrarel.richtext.typeface.ClickSpan;
import com.fenrarel.richtext.typeface.IStyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 块状标签样式
 */
public class BlockTagStyle extends BaseTagStyle {

    public BlockTagStyle(IStyleSpan styleSpan, String... tags) {
        super(styleSpan, tags);
    }

    @Override
    public void start(TagBlock tag, SpannableStringBuilder builder) {
        int length = builder.length();
        // A zero-length mark-mark span keeps its offset while later text is appended, so end() can
        // read where the block began.
        builder.setSpan(this, length, length, Spannable.SPAN_MARK_MARK);
    }

    @Override
    public void end(String tag, SpannableStringBuilder builder) {
        int end = builder.length();
        BlockTagStyle[] spans = builder.getSpans(0, builder.length(), BlockTagStyle.class);
        if (spans.length == 0) {
            return;
        }
        BlockTagStyle span = spans[spans.length - 1];
        int start = builder.getSpanStart(span);
        builder.removeSpan(span);
        // A tag pair that added no text gets no style span.
        if (start != end) {
            builder.setSpan(mStyleSpan.getStyleSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //取最后一个带颜色的 span 的颜色，用它统一前面点击文本的颜色，并移除前面的 ForegroundColorSpan
            CharacterStyle[] characterStyles = builder.getSpans(start, end, CharacterStyle.class);
            if (characterStyles != null && characterStyles.length > 1) {
                int index = characterStyles.length;
                int forgroundColor = -1;
                boolean colorFound = false;
                List<CharacterStyle> removeList = new ArrayList<>();
                // Scans backward for the last ForegroundColorSpan or ClickSpan. The recolour pass
                // runs on the next iteration over indices 0..i, which leaves out the colour source
                // itself. Example: [ClickA, red FG, ClickB blue] gives ClickA blue and removes the
                // red FG. If the source is index 0, nothing is recoloured.
                for (int i = index - 1; i >= 0; i--) {
                    if (colorFound) {
                        for (int j = 0; j <= i; j++) {
                            CharacterStyle clSpan = characterStyles[j];
                            if (clSpan instanceof ClickSpan) {
                                ((ClickSpan) clSpan).setNormalTextColor(forgroundColor);
                            } else if (clSpan instanceof ForegroundColorSpan) {
                                removeList.add(clSpan);//删除ForegroundColorSpan
                            }
                        }
                        break;
                    }
                    if (characterStyles[i] instanceof ForegroundColorSpan) {
                        forgroundColor = ((ForegroundColorSpan) characterStyles[i]).getForegroundColor();
                        colorFound = true;
                    } else if (characterStyles[i] instanceof ClickSpan) {
                        forgroundColor = ((ClickSpan) characterStyles[i]).getNormalTextColor();
                        colorFound = true;
                    }
                }
                // Removal waits until the scan ends so the array being read stays valid.
                for (CharacterStyle characterStyle : removeList) {
                    builder.removeSpan(characterStyle);
                }
            }

        }
    }

    @Override
    public boolean match(String tag) {
        // Tags are matched only by exact string equality.
        return mTags.contains(tag);
    }
}
