/*
 * The single shared instance decodes the public key lazily, once, under a lock, and reuses it.
 * Each encryptContent call builds its own Cipher, since Cipher objects are not thread-safe.
 */
package com.core.sxtx.zsw.wrapUtils.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 请求签名加密: RSA with the client public key (Rsa.RSA_PUBLICE), PKCS#1 padding. The UTF-8
 * bytes are encrypted in blocks small enough for the key, and the joined blocks are Base64
 * without line breaks.
 */
public class RsaUtils {

    private static final RsaUtils INSTANCE = new RsaUtils();
    private PublicKey publicKey;

    private RsaUtils() {
    }

    public static RsaUtils getInstance() {
        return INSTANCE;
    }

    public String encryptContent(String content) throws Exception {
        PublicKey key = publicKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Rounds the modulus bit length up to whole bytes. For example, a 1024-bit key gives (1024
        // + 7) / 8 = 128.
        int keyBytes = (((java.security.interfaces.RSAPublicKey) key).getModulus().bitLength() + 7) / 8;
        // PKCS#1 v1.5 padding takes 11 bytes of each block. A 1024-bit key therefore encrypts at
        // most 117 plaintext bytes per block, and each block becomes 128 bytes. For example, 300
        // bytes of text split as 117, 117 and 66 and give 384 bytes of output.
        int block = keyBytes - 11;
        byte[] data = content.getBytes(Charset.forName("UTF-8"));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty content skips the loop and returns an empty string.
        for (int offset = 0; offset < data.length; offset += block) {
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private synchronized PublicKey publicKey() throws Exception {
        if (publicKey == null) {
            byte[] encoded = Base64.decode(Rsa.RSA_PUBLICE, Base64.DEFAULT);
            // A malformed key throws here and leaves the field null, so the next call tries the
            // decode again.
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
        }
        return publicKey;
    }
}
