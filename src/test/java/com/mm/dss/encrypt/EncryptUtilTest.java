/*
 * Round-trip test: with the key set in the encrypt.key system property, EncryptUtil output must be
 * at least 32 uppercase hex digits and must decrypt back to the same JSON, non-ASCII text
 * included.
 */
package com.mm.dss.encrypt;

import static org.junit.Assert.*;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptUtilTest {
    @Test
    public void decryptsWhatItEncrypted() {
        System.setProperty("encrypt.key", "test-key-7f3a");
        Context ctx = RuntimeEnvironment.getApplication();
        String secret = EncryptUtil.encrypt(ctx, "{\"user\":\"张三\"}");
        assertTrue(secret.matches("[0-9A-F]{32,}"));
        assertEquals("{\"user\":\"张三\"}", EncryptUtil.decrypt(ctx, secret));
    }
}
