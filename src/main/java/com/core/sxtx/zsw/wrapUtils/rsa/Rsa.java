/*
 * Wraps RSA with PKCS#1 padding for strings: encryptByPublic turns UTF-8 text into Base64
 * ciphertext under the embedded public key, and the two decrypt methods turn Base64 input back
 * into text with the private or the public key. Both key helpers Base64-decode a stored key string
 * and hand the bytes to a KeyFactory, X.509 format for the public key and PKCS#8 for the private
 * one. Every public method catches any exception and returns null instead of throwing, so callers
 * must check for null.
 */
package com.core.sxtx.zsw.wrapUtils.rsa;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class Rsa {
    /**
     * Key algorithm name passed to KeyFactory.getInstance by both key helpers.
     */
    private static final String ALGORITHM = "RSA";

    // 服务端私钥
    static String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
    // 客户端公钥
    public static String RSA_PUBLICE = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMHtSlbs7SR5FYSSPGjDLg5WpSAOrOZIDRm7+5TeFWAH+QImvVmRbS5xHsd+QPvctWzTyDkzwJVRa5+VeTsV17LsLawqSEIgOi4E2SaREqmgDjdzz+8CDePJx53W7JHamULYaw+4o05ZPanKrtoLQ+KfkbqssJWKTtN2mVyqkr3wIDAQAB";

    /**
     * Decodes with Android's DEFAULT Base64 flags, which accept line breaks; bad Base64 or key
     * bytes throw out to the calling method's catch.
     */
    private static PublicKey getPublicKeyFromX509(String algorithm, String bysKey) throws NoSuchAlgorithmException, Exception {
        byte[] decodedKey = Base64.decode(bysKey, Base64.DEFAULT);
        X509EncodedKeySpec x509 = new X509EncodedKeySpec(decodedKey);

        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

        return keyFactory.generatePublic(x509);
    }

    /**
     * Same decoding as the public helper, but the bytes are parsed as a PKCS#8 private key.
     */
    private static PrivateKey getPrivateKeyFromX509(String algorithm, String bysKey) throws NoSuchAlgorithmException, Exception {

        byte[] decodedKey = Base64.decode(bysKey, Base64.DEFAULT);

        // X509是公钥的，私钥对应的名字是PKCS8EncodedKeySpec
        PKCS8EncodedKeySpec x509 = new PKCS8EncodedKeySpec(decodedKey);

        KeyFactory keyFactory = KeyFactory.getInstance(algorithm);

        return keyFactory.generatePrivate(x509);
    }

    /**
     * 加密(公钥)
     */
    public static String encryptByPublic(String content) {

        // The whole UTF-8 byte array goes through one doFinal, so content must fit one RSA block;
        // for a 128-byte block, PKCS#1 padding leaves at most 117 bytes (128 minus 11), and longer
        // input throws and yields null.
        try {
            // 得到公钥
            PublicKey pubkey = Rsa.getPublicKeyFromX509(ALGORITHM,
                    Rsa.RSA_PUBLICE);

            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubkey);
            byte[] byteData = cipher.doFinal(content.getBytes("UTF-8"));
            // DEFAULT Base64 output inserts line breaks, which the DEFAULT decoding in the decrypt
            // methods accepts.
            return new String(Base64.encode(byteData, Base64.DEFAULT));

        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 解密(私钥)
     */
    public static String decryptDatabyPrivate(String encrypt64String) {

        // Splits the decoded ciphertext into 128-byte chunks, decrypts each one separately and
        // joins the plaintexts, so input made of several encrypted blocks comes back as one
        // string.
        try {
            // 得到私钥
            PrivateKey prikey = Rsa.getPrivateKeyFromX509(ALGORITHM,
                    Rsa.RSA_PRIVATE);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.DECRYPT_MODE, prikey);

            InputStream ins = new ByteArrayInputStream(Base64.decode(encrypt64String, Base64.DEFAULT));

            ByteArrayOutputStream writer = new ByteArrayOutputStream();

            // rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
            byte[] buf = new byte[128];

            byte[] bufTmp;

            byte[] decryptedData;

            // read fills up to 128 bytes per pass; for 300 input bytes it returns 128, 128, 44 and
            // then -1, which ends the loop.
            for (int len = 0; (len = ins.read(buf)) != -1; ) {
                // A short final read is copied into an exact-length array, because passing the
                // whole 128-byte buffer would include stale bytes from the previous chunk.
                if (buf.length == len) {
                    bufTmp = buf;
                } else {
                    bufTmp = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bufTmp[i] = buf[i];
                    }
                }
                // The same cipher serves every chunk; doFinal returns it to its initialized state
                // after each block.
                decryptedData = cipher.doFinal(bufTmp);
                writer.write(decryptedData);
            }
            // The joined bytes are decoded as UTF-8 only after all blocks are done, so a
            // multi-byte character split across two blocks still decodes correctly.
            return new String(writer.toByteArray(), "utf-8");
        } catch (Exception e) {
            // Unlike decryptByPublic, failures here print a stack trace before returning null.
            e.printStackTrace();

            return null;

        }
    }

    /**
     * 解密(公钥)
     */
    public static String decryptByPublic(String encrypt64String) {

        // Same chunked decryption as decryptDatabyPrivate but with the embedded public key, for
        // data encrypted with the matching private key; the 128-byte chunks and null-on-failure
        // rules are the same.
        try {
            // 得到公钥
            PublicKey pubkey = Rsa.getPublicKeyFromX509(ALGORITHM,
                    Rsa.RSA_PUBLICE);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

            cipher.init(Cipher.DECRYPT_MODE, pubkey);

            InputStream ins = new ByteArrayInputStream(Base64.decode(encrypt64String, Base64.DEFAULT));

            ByteArrayOutputStream writer = new ByteArrayOutputStream();

            // rsa解密的字节大小最多是128，将需要解密的内容，按128字节拆开解密
            byte[] buf = new byte[128];

            byte[] bufTmp;

            byte[] decryptedData;

            for (int len = 0; (len = ins.read(buf)) != -1; ) {
                if (buf.length == len) {
                    bufTmp = buf;
                } else {
                    bufTmp = new byte[len];
                    for (int i = 0; i < len; i++) {
                        bufTmp[i] = buf[i];
                    }
                }
                decryptedData = cipher.doFinal(bufTmp);
                writer.write(decryptedData);
            }
            return new String(writer.toByteArray(), "utf-8");
        } catch (Exception e) {

            // Any failure, whether in Base64, key parsing or padding, returns null with nothing
            // logged.
            return null;

        }
    }
}
