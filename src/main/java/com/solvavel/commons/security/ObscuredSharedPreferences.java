/*
 * Wraps a SharedPreferences so every string written through its Editor is AES-encrypted before it
 * reaches the file. getPrefs or the constructor supplies the preferences; edit() hands out an
 * Editor whose putString encrypts the value and passes it on, and commit writes the result.
 */
package com.solvavel.commons.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Shared preferences whose values are stored encrypted (AES/CBC with a random IV kept in front of
 * the cipher text, Base64), with a key tied to this app on this device (package name and
 * ANDROID_ID), so the values cannot be read from the preference file as plain text.
 */
public class ObscuredSharedPreferences {

	public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
	public static final int IV_LENGTH = 16;

	public final Context context;
	public final SharedPreferences delegate;

	public ObscuredSharedPreferences(Context context, SharedPreferences delegate) {
		this.context = context;
		this.delegate = delegate;
	}

	public static ObscuredSharedPreferences getPrefs(Context context, String name, int mode) {
		return new ObscuredSharedPreferences(context, context.getSharedPreferences(name, mode));
	}

	public Editor edit() {
		return new Editor(delegate.edit());
	}

	protected String encrypt(String value) {
		try {
			// A fresh random IV for each value means the same text stored twice gives different
			// stored strings.
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, secretKey(), new IvParameterSpec(iv));
			// PKCS5 padding rounds the cipher text up to a multiple of 16 bytes. A 5-byte value
			// gives 16 cipher bytes plus the 16-byte IV, 32 bytes in all, which Base64 turns into
			// 44 characters.
			byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
			// The IV goes in the first 16 bytes so that reading a value can take it back off the
			// front before the cipher text.
			byte[] stored = new byte[iv.length + encrypted.length];
			System.arraycopy(iv, 0, stored, 0, iv.length);
			System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
			return Base64.encodeToString(stored, Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, including a null value (getBytes throws inside the try), reaches
			// putString as an unchecked RuntimeException.
			throw new RuntimeException(e);
		}
	}

	private SecretKeySpec secretKey() throws Exception {
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		byte[] digest = MessageDigest.getInstance("SHA-256")
				.digest((context.getPackageName() + ":" + androidId).getBytes(StandardCharsets.UTF_8));
		// The 32-byte SHA-256 digest is cut to its first 16 bytes, giving an AES-128 key. The same
		// package name and ANDROID_ID always yield the same key.
		return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
	}

	public class Editor {
		public final SharedPreferences.Editor delegate;

		public Editor(SharedPreferences.Editor delegate) {
			this.delegate = delegate;
		}

		public Editor putString(String key, String value) {
			delegate.putString(key, encrypt(value));
			return this;
		}

		public boolean commit() {
			return delegate.commit();
		}
	}
}
