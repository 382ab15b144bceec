// Stand-in for the richtext library's TagBlock (com.fenrarel.richtext), not the real library: BlockTagStyle only
// passes it through, so it is an empty holder of a tag.
package com.fenrarel.richtext;

public class TagBlock {
}
