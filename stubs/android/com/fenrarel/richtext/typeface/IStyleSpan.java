// Stand-in for the richtext library's IStyleSpan (com.fenrarel.richtext.typeface), not the real library: gives the
// span object that BlockTagStyle sets over a finished block.
package com.fenrarel.richtext.typeface;

public interface IStyleSpan {
    Object getStyleSpan();
}
