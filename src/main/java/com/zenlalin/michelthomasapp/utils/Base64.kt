package com.zenlalin.michelthomasapp.utils

/**
 * Base64 in the form CTRCipherFactory calls it (encodeBytes / decode), backed by java.util.Base64.
 */
object Base64 {
    fun encodeBytes(source: ByteArray): String = java.util.Base64.getEncoder().encodeToString(source)

    // The MIME decoder skips line breaks and other characters outside the alphabet.
    fun decode(source: String): ByteArray = java.util.Base64.getMimeDecoder().decode(source)
}
