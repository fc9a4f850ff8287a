/*
 * Encrypts and decrypts byte arrays with AES under one key derived from a fixed seed, and hashes
 * and verifies passwords with salted PBKDF2. The key lives in the static secreteKey field: the
 * first encrypt or decrypt call that finds it null runs generateKey, and later calls reuse it, so
 * both directions share one key. Cipher failures come back as null rather than exceptions, while
 * password hashing raises IllegalStateException if the platform lacks the algorithm.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptorDecryptor
{
    public static byte[] seedValue;
    public static SecretKeySpec secreteKey;
    public static final String ENCRYPTION_ERROR = "Error occured while encryption";
    public static final String DECRIPTION_ERROR = "Error occured while decryption";
    public static final String KEY_ERROR = "Error occured while generating key";
    public static final String TAG = "EncryptorDecryptor";

    public static byte[] decryptorMethod(byte[] encryptedData)
    {
        if (secreteKey == null)
            generateKey();
        try
        {
            // Only the algorithm is named, so mode and padding are the provider's defaults;
            // encryptorMethod uses the same string, which lets this method read what that one
            // wrote.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secreteKey);
            return cipher.doFinal(encryptedData);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressLint("TrulyRandom")
    public static byte[] encryptorMethod(byte[]  data)
    {
        if (secreteKey == null)
            generateKey();
        try
        {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secreteKey);
            return cipher.doFinal(data);
        }
        catch (Exception e)
        {
            // Unlike decryption, a failure here prints nothing; callers see only the null.
            return null;
        }
    }

    /**
     * Derives the AES key from the first 16 bytes of the SHA-1 hash of the seed.
     */
    @SuppressLint("TrulyRandom")
    public static void generateKey()
    {
        // If any step throws, secreteKey stays null, so cipher.init in the calling method throws
        // and that method returns null.
        try
        {
            seedValue = "<ENCRYPTION_SEED>".getBytes("UTF-8");
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            seedValue = digest.digest(seedValue);
            // SHA-1 yields 20 bytes; keeping the first 16 gives a 128-bit AES key.
            seedValue = Arrays.copyOf(seedValue, 16);
            secreteKey = new SecretKeySpec(seedValue, "AES");
        }
        catch (Exception e)
        {
        }
     }

    /**
     * A salted PBKDF2 hash of the password, "salt:hash" in Base64, kept in place of the password
     * so that passwordMatches can check it again.
     */
    public static String hashPassword(String password)
    {
        byte[] salt = new byte[16];
        // A fresh 16-byte random salt per call makes two hashes of the same password differ, which
        // is why checks go through passwordMatches rather than comparing hashPassword outputs.
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, salt);
    }

    /**
     * Whether the password is the one that hashPassword turned into the stored value.
     */
    public static boolean passwordMatches(String password, String stored)
    {
        int colon = stored.indexOf(':');
        // The Base64 text before the colon is the salt; re-hashing with it rebuilds the whole
        // salt:hash string, which is then compared with MessageDigest.isEqual. A stored value with
        // no colon or an empty salt part gives false, and a null one throws.
        return colon > 0 && MessageDigest.isEqual(stored.getBytes(), hashPassword(password, Base64.decode(stored.substring(0, colon), Base64.NO_WRAP)).getBytes());
    }

    private static String hashPassword(String password, byte[] salt)
    {
        try
        {
            // 10,000 iterations and a 256-bit key length give a 32-byte hash; with the 16-byte
            // salt the result is 24 Base64 characters, a colon and 44 more, 69 in all, and NO_WRAP
            // keeps newlines out.
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        }
        catch (GeneralSecurityException e)
        {
            throw new IllegalStateException(e);
        }
    }

}
