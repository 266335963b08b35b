/*
 * Loads RSA keys from PEM text and encrypts or decrypts byte arrays of any length. The load
 * methods fill the two key fields, but encrypt and decrypt take their key as a parameter, so
 * callers pass getPublicKey or getPrivateKey themselves after loading. Both directions share
 * doFinal, which differs only in the chunk size each side computes.
 */
package com.briravel.yxsi.util;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with PKCS#1 padding over PEM keys (X.509 public, PKCS#8 private). Data longer than one
 * block is processed block by block and the outputs concatenated.
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Both stay null until the matching load method succeeds.
     */
    private RSAPublicKey publicKey;
    private RSAPrivateKey privateKey;

    public void loadPublicKey(InputStream in) throws Exception {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(readPem(in));
        publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(spec);
    }

    public void loadPrivateKey(InputStream in) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(readPem(in));
        privateKey = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(spec);
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    public RSAPrivateKey getPrivateKey() {
        return privateKey;
    }

    public byte[] encrypt(RSAPublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The chunk size is the modulus length in bytes minus the 11 bytes of PKCS#1 padding; for
        // a 2048-bit key that is (2048 + 7) / 8 - 11 = 245 bytes, so 600 bytes of input go in as
        // 245, 245 and 110 and come out as three 256-byte blocks.
        return doFinal(cipher, data, (key.getModulus().bitLength() + 7) / 8 - 11);
    }

    public byte[] decrypt(RSAPrivateKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Each ciphertext block is exactly the modulus length, 256 bytes for a 2048-bit key, so
        // the input must be a whole number of such blocks, as encrypt produces.
        return doFinal(cipher, data, (key.getModulus().bitLength() + 7) / 8);
    }

    private static byte[] doFinal(Cipher cipher, byte[] data, int blockSize) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Empty input runs no iteration and returns an empty array.
        for (int offset = 0; offset < data.length; offset += blockSize) {
            // Math.min shortens only the last chunk, to whatever is left of the data.
            out.write(cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset)));
        }
        return out.toByteArray();
    }

    private static byte[] readPem(InputStream in) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips the header and footer lines that start with dashes and joins the Base64
                // body with whitespace trimmed.
                if (!line.startsWith("-")) {
                    sb.append(line.trim());
                }
            }
        } finally {
            // Closing the reader also closes the stream passed in, so callers must not reuse it.
            reader.close();
        }
        return Base64.decode(sb.toString(), Base64.DEFAULT);
    }
}
