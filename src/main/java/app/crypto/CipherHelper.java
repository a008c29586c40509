/*
 * Encrypts and decrypts strings with AES in CBC mode, packing the IV together with the ciphertext
 * into one Base64 string.
 */
package app.crypto;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class CipherHelper {
    public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    public String encrypt(String value, SecretKey key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed, so the provider generates a fresh one for every call and it must be
        // read back from the cipher.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // The output layout is IV followed by ciphertext; decrypt depends on that order.
        byte[] out = new byte[iv.length + data.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        // NO_WRAP keeps the result on one line with no line breaks.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String value, SecretKey key) throws Exception {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 bytes are taken as the IV, matching AES's 16-byte block that encrypt
        // prepended; shorter input throws.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Arrays.copyOfRange(in, 0, 16)));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }
}
