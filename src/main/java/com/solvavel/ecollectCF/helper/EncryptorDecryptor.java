package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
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
            return null;
        }
    }

    /**
     * Derives the AES key from the first 16 bytes of the SHA-1 hash of the seed.
     */
    @SuppressLint("TrulyRandom")
    public static void generateKey()
    {
        try
        {
            seedValue = "<ENCRYPTION_SEED>".getBytes("UTF-8");
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            seedValue = digest.digest(seedValue);
            seedValue = Arrays.copyOf(seedValue, 16);
            secreteKey = new SecretKeySpec(seedValue, "AES");
        }
        catch (Exception e)
        {
        }
     }

}
