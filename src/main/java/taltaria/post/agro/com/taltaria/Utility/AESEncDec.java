/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS5 padding. A fresh random IV goes in
 * front of each cipher text. The key text is hashed into a 32-byte key, so the same key text must
 * be used for both directions.
 */
package taltaria.post.agro.com.taltaria.Utility;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256-CBC with a random IV. The key is the SHA-256 of the key text; the result is the Base64
 * (no line breaks) of the 16-byte IV followed by the cipher text.
 */
public class AESEncDec {

    /**
     * The AES block size; the IV must be exactly this long.
     */
    private static final int IV_LENGTH = 16;

    public String encryptPlainTextWithRandomIV(String plainText, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        // A new IV per call means equal plain texts give different outputs.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] cipherText = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        byte[] output = new byte[IV_LENGTH + cipherText.length];
        System.arraycopy(iv, 0, output, 0, IV_LENGTH);
        System.arraycopy(cipherText, 0, output, IV_LENGTH, cipherText.length);
        return Base64.encodeToString(output, Base64.NO_WRAP);
    }

    public String decryptCipherTextWithRandomIV(String cipherText, String key) throws Exception {
        // The first 16 decoded bytes are the IV and the rest is the cipher text. Input shorter
        // than 16 bytes fails here.
        byte[] input = Base64.decode(cipherText, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(Arrays.copyOfRange(input, 0, IV_LENGTH)));
        return new String(cipher.doFinal(input, IV_LENGTH, input.length - IV_LENGTH), StandardCharsets.UTF_8);
    }

    private SecretKeySpec secretKey(String key) throws Exception {
        // SHA-256 always gives 32 bytes, so any key text becomes an AES-256 key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
