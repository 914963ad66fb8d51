/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding and writes the ciphertext
 * as uppercase hex. Both public entry points build the key the same way: the device ID from
 * TelephonyManager, or a fixed placeholder when it is empty, joined with a key from the native
 * Encrypt library, then padded or cut to 32 characters by createKey. Encryption runs
 * String.valueOf, UTF-8 bytes, the cipher and hex. Decryption runs hex, the cipher and UTF-8, and
 * returns null when the cipher step fails.
 */
package com.mm.dss.encrypt;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    /**
     * ECB uses no IV, so the same key and plaintext always give the same ciphertext, and both
     * directions must use this same mode string.
     */
    private static final String CipherMode = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec createKey(String password) {
        if (password == null) {
            password = "";
        }
        // Forces the key text to exactly 32 characters. For example, a 20-character input gets 12
        // '0' characters appended, and a 40-character input keeps its first 32. With ASCII text
        // this gives 32 key bytes.
        StringBuilder sb = new StringBuilder(32);
        sb.append(password);
        while (sb.length() < 32) {
            sb.append("0");
        }
        if (sb.length() > 32) {
            sb.setLength(32);
        }
        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(data, "AES");
    }

    private static byte[] encrypt(byte[] clearByte, String keyStr) {
        byte[] encryptedByte = null;
        try {
            Cipher cipher;
            SecretKeySpec key = createKey(keyStr);
            // A new Cipher is made on each call, so no cipher object is shared between calls.
            cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            encryptedByte = cipher.doFinal(clearByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedByte;
    }

    private static String encrypt(final String key, final String clear) {
        byte[] clearByte = null;
        try {
            clearByte = clear.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] encrypted = encrypt(clearByte, key);
        return byte2hex(encrypted);
    }

    public static String encrypt(Context context, Object obj) {
        // String.valueOf turns a null object into the text "null", so a null still yields
        // ciphertext.
        String jsonStr = String.valueOf(obj);
        // The key is the device ID followed by the native key, and decrypt builds it in the same
        // order, so ciphertext is tied to the device ID that produced it.
        String key = getClientMac(context) + getEncryptKey();
        return encrypt(key, jsonStr);
    }

    private static byte[] decrypt(byte[] encryptedByte, String keyStr) {
        byte[] decryptedByte = null;
        try {
            Cipher cipher;
            SecretKeySpec key = createKey(keyStr);
            cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, key);
            decryptedByte = cipher.doFinal(encryptedByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptedByte;
    }

    private static String decrypt(final String key, final String encrypted) {
        byte[] clearByte = null;
        try {
            clearByte = hex2byte(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] decrypted = decrypt(clearByte, key);
        // A cipher failure, such as a wrong key or bad padding, ends here as null.
        if (decrypted == null) {
            return null;
        }
        String decryptedStr = null;
        try {
            decryptedStr = new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptedStr;
    }

    public static String decrypt(Context context, String str) {
        String key = getClientMac(context) + getEncryptKey();
        return decrypt(key, str);
    }

    private static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        String tmp;
        for (byte aB : b) {
            // Masking with 0xFF keeps negative bytes positive. For example, -1 gives "ff", and 10
            // gives "a", which is padded to "0a" before the whole string is uppercased.
            tmp = Integer.toHexString(aB & 0XFF);
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase();

    }

    private static byte[] hex2byte(String strhex) {
        if (strhex == null) {
            return new byte[0];
        }
        int l = strhex.length();

        // A null input or one shorter than two characters yields an empty array.
        if (l < 2) {
            return new byte[0];
        }
        strhex = strhex.toLowerCase();
        // Integer halving drops an odd trailing character. For example, "ABC" gives the single
        // byte 0xab.
        l = l / 2;
        byte[] result = new byte[l];
        for (int i = 0; i < l; ++i) {
            String tmp = strhex.substring(2 * i, 2 * i + 2);
            result[i] = (byte) (Integer.parseInt(tmp, 16) & 0XFF);
        }
        return result;

    }

    private static String getClientMac(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String mac = null;
        if (mTelephonyManager != null) {
            mac = mTelephonyManager.getDeviceId();
        }
        // A null or empty device ID falls back to the fixed placeholder, so all such devices share
        // the same key prefix.
        mac = TextUtils.isEmpty(mac) ? "11:22:33:44:55:66" : mac;
        return mac;
    }

    public static native String getAppKey();

    public static native String getEncryptKey();

    // 用于加载so库
    static {
        // Runs once when the class is initialized, loading the library that backs getAppKey and
        // getEncryptKey before any of their calls.
        System.loadLibrary("Encrypt");
    }
}
