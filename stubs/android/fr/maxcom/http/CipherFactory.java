// Stand-in for fr.maxcom libmedia's CipherFactory, not the real library: the app's CTRCipherFactory implements it to
// give LocalSingleHttpServer the decrypting cipher for a stream (getCipher) and for a given counter block (rebaseCipher).
// A Java interface, so that Kotlin callers can read getCipher() as the property `cipher`.
package fr.maxcom.http;

import javax.crypto.Cipher;

public interface CipherFactory {
    Cipher getCipher() throws Exception;

    Cipher rebaseCipher(byte[] iv) throws Exception;
}
