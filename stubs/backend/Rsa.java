// Part of the backend replacement written for tests and local runs (see Backend.java): the server's halves of the two RSA key pairs.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * The RSA side of pay/SDKPay: the app encrypts its request extend with the public key of the pair
 * whose private key is here (server_private_key.pem), and decrypts the reply's extend with the
 * private key of the pair whose public key is here (server_public_key.pem). RSA/ECB/PKCS1Padding,
 * 117-byte input blocks when encrypting, 128-byte blocks when decrypting, Base64 without line
 * breaks.
 */
final class Rsa {
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private final PrivateKey privateKey;
    private final PublicKey publicKey;

    Rsa(Path privatePem, Path publicPem) throws IOException, GeneralSecurityException {
        KeyFactory kf = KeyFactory.getInstance("RSA");
        privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(pem(privatePem)));
        publicKey = kf.generatePublic(new X509EncodedKeySpec(pem(publicPem)));
    }

    private static byte[] pem(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.US_ASCII);
        return Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
    }

    String encrypt(String plain) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.getEncoder().encodeToString(blocks(cipher, plain.getBytes(StandardCharsets.UTF_8), 117));
    }

    String decrypt(String base64) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] in = Base64.getMimeDecoder().decode(base64);
        return new String(blocks(cipher, in, 128), StandardCharsets.UTF_8);
    }

    private static byte[] blocks(Cipher cipher, byte[] in, int size) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += size) {
            byte[] part = cipher.doFinal(in, i, Math.min(size, in.length - i));
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
