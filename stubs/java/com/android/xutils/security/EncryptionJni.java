/*
 * Stand-in for the app's native signing helper (its .so can't be had): the native code turns the
 * request timestamp into the secret "privateKey" that Encryption folds into the request signature.
 * That transform is not known, so this returns the timestamp unchanged. Signatures made with it
 * are not the production ones; the backend stand-in does not check them.
 */
package com.android.xutils.security;

public class EncryptionJni {

    public static long timeEncryption(long timestamp) {
        return timestamp;
    }
}
