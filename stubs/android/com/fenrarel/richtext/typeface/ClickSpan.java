// Stand-in for the richtext library's ClickSpan (com.fenrarel.richtext.typeface), not the real library: a character
// style with a normal text colour, the only members BlockTagStyle uses.
package com.fenrarel.richtext.typeface;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class ClickSpan extends CharacterStyle {
    private int normalTextColor;

    public int getNormalTextColor() {
        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(normalTextColor);
    }
}
