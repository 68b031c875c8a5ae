/*
 * Runs a Diffie-Hellman exchange with the server over one form POST, then uses the derived shared
 * secret to decrypt an AES envelope from the reply. A lazily created singleton holds one random
 * private exponent, and its public value 2^x mod the fixed prime, for the life of the process.
 * exchangeKey posts the public value, reads the server's public value and the envelope, raises the
 * server value to the private exponent, and returns the envelope joined to the secret by "##". The
 * static decrypt turns a secret string into an AES key and is also used by
 * PinnedTrustManager.decryptAndPin to unpack that joined string.
 */
package com.zomato.commons.keyexchange;

import android.util.Base64;

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network.ResponseParser;
import com.zomato.commons.network3.NetworkUtils;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Diffie-Hellman key exchange with the server.
 * exchangeKey performs a blocking network call, so call it on a separate thread.
 */
public class DhKeyExchange {
    /**
     * Singleton reference; volatile so that the unsynchronized first null check in getInstance
     * sees a fully constructed object.
     */
    private static volatile DhKeyExchange instance;
    /**
     * Lets only one exchange run at a time. It is set under the class lock and cleared in the
     * finally block, and concurrent callers get an empty string instead of waiting.
     */
    private static volatile boolean fetching;
    /**
     * Secret exponent, drawn once per instance and never sent.
     */
    private BigInteger privateKey;
    /**
     * 2^privateKey mod primeValue; its decimal string is what gets posted to the server.
     */
    private BigInteger publicKey;
    /**
     * Big-endian magnitude bytes of the modulus used for every exponentiation in this class.
     */
    private static final byte[] primeBytes = {(byte) 0xf4, (byte) 0x88, (byte) 0xfd, (byte) 0x58,
            (byte) 0x4e, (byte) 0x49, (byte) 0xdb, (byte) 0xcd,
            (byte) 0x20, (byte) 0xb4, (byte) 0x9d, (byte) 0xe4,
            (byte) 0x91, (byte) 0x07, (byte) 0x36, (byte) 0x6b,
            (byte) 0x33, (byte) 0x6c, (byte) 0x38, (byte) 0x0d,
            (byte) 0x45, (byte) 0x1d, (byte) 0x0f, (byte) 0x7c,
            (byte) 0x88, (byte) 0xb3, (byte) 0x1c, (byte) 0x7c,
            (byte) 0x5b, (byte) 0x2d, (byte) 0x8e, (byte) 0xf6,
            (byte) 0xf3, (byte) 0xc9, (byte) 0x23, (byte) 0xc0,
            (byte) 0x43, (byte) 0xf0, (byte) 0xa5, (byte) 0x5b,
            (byte) 0x18, (byte) 0x8d, (byte) 0x8e, (byte) 0xbb,
            (byte) 0x55, (byte) 0x8c, (byte) 0xb8, (byte) 0x5d,
            (byte) 0x38, (byte) 0xd3, (byte) 0x34, (byte) 0xfd,
            (byte) 0x7c, (byte) 0x17, (byte) 0x57, (byte) 0x43,
            (byte) 0xa3, (byte) 0x1d, (byte) 0x18, (byte) 0x6c,
            (byte) 0xde, (byte) 0x33, (byte) 0x21, (byte) 0x2c,
            (byte) 0xb5, (byte) 0x2a, (byte) 0xff, (byte) 0x3c,
            (byte) 0xe1, (byte) 0xb1, (byte) 0x29, (byte) 0x40,
            (byte) 0x18, (byte) 0x11, (byte) 0x8d, (byte) 0x7c,
            (byte) 0x84, (byte) 0xa7, (byte) 0x0a, (byte) 0x72,
            (byte) 0xd6, (byte) 0x86, (byte) 0xc4, (byte) 0x03,
            (byte) 0x19, (byte) 0xc8, (byte) 0x07, (byte) 0x29,
            (byte) 0x7a, (byte) 0xca, (byte) 0x95, (byte) 0x0c,
            (byte) 0xd9, (byte) 0x96, (byte) 0x9f, (byte) 0xab,
            (byte) 0xd0, (byte) 0x0a, (byte) 0x50, (byte) 0x9b,
            (byte) 0x02, (byte) 0x46, (byte) 0xd3, (byte) 0x08,
            (byte) 0x3d, (byte) 0x66, (byte) 0xa4, (byte) 0x5d,
            (byte) 0x41, (byte) 0x9f, (byte) 0x9c, (byte) 0x7c,
            (byte) 0xbd, (byte) 0x89, (byte) 0x4b, (byte) 0x22,
            (byte) 0x19, (byte) 0x26, (byte) 0xba, (byte) 0xab,
            (byte) 0xa2, (byte) 0x5e, (byte) 0xc3, (byte) 0x55,
            (byte) 0xe9, (byte) 0x2f, (byte) 0x78, (byte) 0xc7};

    /**
     * Signum 1 reads the bytes as an unsigned magnitude, so a leading byte with its high bit set
     * cannot make the modulus negative.
     */
    private static final BigInteger primeValue = new BigInteger(1, primeBytes);
    /**
     * Generator for the public value.
     */
    private static final BigInteger two = BigInteger.valueOf(2);

    /**
     * new BigInteger(numBits, rnd) is uniform in [0, 2^(bitLength-1) - 1], so the exponent is
     * always below the modulus. The public value is computed once here and reused by every
     * exchange.
     */
    private DhKeyExchange() {
        privateKey = new BigInteger(primeValue.bitLength() - 1, new SecureRandom());
        publicKey = two.modPow(privateKey, primeValue);
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance with a
     * different key pair.
     */
    public static DhKeyExchange getInstance() {
        if (instance == null) {
            synchronized (DhKeyExchange.class) {
                if (instance == null) {
                    instance = new DhKeyExchange();
                }
            }
        }
        return instance;
    }

    /**
     * Blocking network call. It returns envelope + "##" + shared secret in decimal, or an empty
     * string if another exchange is running or any step throws. Example: envelope "QUJD" and
     * secret 12345 give "QUJD##12345", which decryptAndPin splits at the first "##".
     */
    public String exchangeKey() {
        // The check and the set must happen together; otherwise two threads could both see
        // fetching as false and start parallel exchanges.
        synchronized (DhKeyExchange.class) {
            if (fetching) {
                return "";
            }
            fetching = true;
        }
        Response response = null;
        try {
            // The public value is sent as its decimal digits, Base64-encoded. Base64.DEFAULT
            // inserts line breaks, and the next line removes them.
            String hash = Base64.encodeToString(publicKey.toString().getBytes(), Base64.DEFAULT);
            hash = hash.replaceAll("\n", "");
            // Locale parameters go in the query string, while the public value goes in the form
            // body.
            String url = ApiHttpClient.getBaseUrl() + "fb_token.json?" + NetworkUtils.getLocaleParams();
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("hash", hash);

            Request.Builder headersBuilder = ApiHttpClient.addCompatHeaders(new Request.Builder().url(url));

            Request request;
            if (formBuilder != null) {
                // Attaching the form body makes this a POST.
                Request.Builder postBuilder = headersBuilder.post(formBuilder.build());
                request = (postBuilder instanceof Request.Builder) ?
                        OkHttp3Instrumentation.build(postBuilder) : postBuilder.build();
            } else {
                request = (headersBuilder instanceof Request.Builder) ?
                        OkHttp3Instrumentation.build(headersBuilder) : headersBuilder.build();
            }

            // There is no retry here. A failed attempt surfaces as an exception, and the method
            // returns an empty string.
            response = ApiHttpClient.executeWithoutRetry(request);
            EncryptedEnvelope envelope = ResponseParser.checkDhResponse(response);
            String serverChecksum = envelope.getServerChecksum();
            String envelopString = envelope.getEnvelope();
            // server_checksum carries the server's public value as Base64 of its UTF-8 decimal
            // digits, mirroring how the client value was sent.
            byte[] serversChecksumBase64 = Base64.decode(serverChecksum, Base64.DEFAULT);
            String serversChecksumInString = new String(serversChecksumBase64, "UTF-8");
            // Shared secret = serverPublic^privateKey mod p, the same value the server derives
            // from our public value.
            BigInteger key = new BigInteger(serversChecksumInString).modPow(privateKey, primeValue);
            // Running decrypt here means an envelope that cannot be decoded or decrypted throws
            // into the catch, so the caller gets an empty string for it.
            decrypt(envelopString, "" + key);
            return envelopString + "##" + key;
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            return "";
        } finally {
            // The body is closed whether or not parsing succeeded, which releases the connection.
            if (response != null && response.body() != null) {
                response.body().close();
            }
            // Cleared in finally so a failed exchange never leaves later calls stuck returning
            // empty strings.
            fetching = false;
        }
    }

    /**
     * After Base64 decoding, the first 16 bytes are the CBC IV and the rest is ciphertext. The AES
     * key is SHA-256 of the key string's bytes, a 32-byte key. With NoPadding the ciphertext
     * length must be a multiple of 16 or doFinal throws, and trim strips trailing pad characters
     * at or below space. Example: 48 decoded bytes give a 16-byte IV and 32 bytes of ciphertext,
     * which decrypt to 32 bytes before trimming.
     */
    public static String decrypt(String base64Data, String keySting) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
        byte[] encryptedMsg = Base64.decode(base64Data, Base64.DEFAULT);
        // If fewer than 16 bytes decode, copyOfRange throws IllegalArgumentException because from
        // exceeds to.
        byte[] msg = Arrays.copyOfRange(encryptedMsg, 16, encryptedMsg.length);
        byte[] iv = Arrays.copyOf(encryptedMsg, 16);
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        byte[] key = sha.digest(keySting.getBytes());
        SecretKeySpec keyObject = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keyObject, new IvParameterSpec(iv));
        byte[] decryptedMsg = cipher.doFinal(msg);
        return new String(decryptedMsg).trim();
    }
}
