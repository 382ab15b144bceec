// Stand-in for the richtext library's BaseTagStyle (com.fenrarel.richtext.style), not the real library: the base that
// BlockTagStyle extends, holding the style span and the tags it answers to.
package com.fenrarel.richtext.style;

import android.text.SpannableStringBuilder;

import com.fenrarel.richtext.TagBlock;
import com.fenrarel.richtext.typeface.IStyleSpan;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTagStyle {
    protected final IStyleSpan mStyleSpan;
    protected final List<String> mTags;

    public BaseTagStyle(IStyleSpan styleSpan, String... tags) {
        mStyleSpan = styleSpan;
        mTags = Arrays.asList(tags);
    }

    public abstract void start(TagBlock tag, SpannableStringBuilder builder);

    public abstract void end(String tag, SpannableStringBuilder builder);

    public abstract boolean match(String tag);
}
