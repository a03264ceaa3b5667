/*
 * Declares a two-way transform over CipherData values. Implementations must report encryption
 * failures through the checked exceptions listed on encrypt. Decrypt declares none, so a
 * decryption failure has to be handled inside it or raised as an unchecked exception.
 */
package app.crypto;

import app.continuation.CipherData;
import app.continuation.CryptoException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public interface CipherTransform {
    CipherData encrypt(CipherData data)
            throws CryptoException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, ShortBufferException;

    CipherData decrypt(CipherData data);
}
