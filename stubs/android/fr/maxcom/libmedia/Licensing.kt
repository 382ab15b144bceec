// Stand-in for fr.maxcom libmedia's Licensing, not the real library: the stand-in LocalSingleHttpServer needs no
// licence, so allow() does nothing.
package fr.maxcom.libmedia

import android.content.Context

object Licensing {
    @JvmStatic
    fun allow(context: Context) {}
}
