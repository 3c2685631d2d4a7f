/*
 * Loads an RSA public key from PEM text and encrypts UTF-8 strings with it using PKCS#1 v1.5
 * padding; readPublicKey produces the key that encrypt expects.
 */
package com.shopping.shenzhen.utils;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密
 */
public class RsaUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * 读取PEM格式(-----BEGIN PUBLIC KEY-----)的公钥
     */
    public static PublicKey readPublicKey(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            // Skips the BEGIN and END marker lines and joins the trimmed Base64 body lines into
            // one string.
            if (!line.startsWith("-----")) {
                sb.append(line.trim());
            }
        }
        byte[] keyBytes = Base64.decode(sb.toString(), Base64.DEFAULT);
        // X509EncodedKeySpec expects the SubjectPublicKeyInfo DER held in a PEM PUBLIC KEY block,
        // so a PKCS#1 RSA PUBLIC KEY body fails here.
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 加密失败（如公钥为空）返回null
     */
    public static byte[] encrypt(String data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 padding limits input to the key size in bytes minus 11, for example 245 bytes
            // for a 2048-bit key; longer data throws, and the method then returns null.
            return cipher.doFinal(data.getBytes(Charset.forName("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
