/*
 * Accepts a server certificate chain only if the platform's default X.509 checks pass and the
 * leaf's RSA public key matches a pin. The key is compared Base64-encoded with no line breaks,
 * against two bundled keys and then a key set at runtime. The runtime key comes from
 * decryptAndPin, which splits the string returned by DhKeyExchange.exchangeKey and decrypts its
 * envelope with the shared secret. The pin is static, so one setPinnedKey call affects every
 * instance.
 */
package com.zomato.commons.keyexchange;

import android.util.Base64;

import com.zomato.commons.logging.CrashlyticsLogger;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * checkServerTrusted: Check if RSA public key is same as this key.(If not throw exception)
 * AES Encrypted public key will be decrypted using the dh key exchange's shared key
 */
public class PinnedTrustManager implements X509TrustManager {

    /**
     * While this is true, the null and empty checks below throw IllegalArgumentException instead
     * of relying on assert statements.
     */
    private static final boolean ASSERT_DISABLED = true;

    /**
     * Bundled pins, compared case-insensitively against the leaf key's Base64 encoding.
     */
    private static String primaryKey;
    private static String secondaryKey;
    /**
     * Runtime pin written by setPinnedKey; it is consulted only when non-null and non-empty.
     */
    public static String pinnedKey = "";

    static {
        primaryKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo7EXDS7WCre3zM0ork8wtFO7Wxm7vCPsTltfo1MF0efqV59DdwelYZK4KUvmbDsfsL9VJzefo1xCHKc0MENn469kuIn/dSdmwhDGgqDMrH68BvKWyTb3k0YEgkPDfqtqvuZ6N50+UyJIzc+7OrRCc8VuuCRKMduqDinB541i6PbQZAWr2A7yH9ald8Wvoylfb03KCKtxYvhQqDPHuH9eM/loDyfiFW2JYPhX8McmRzSo6tAB8o58j2fw8yvBeHwlNLOIjRLXH520eVltImHZUb4O7li45FyP0jt85GUNFgSojzPt/r6KYXovxJ/vEG84aMTuRFeWtdJqchSFfjZrxQIDAQAB";
        secondaryKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqZ6HfDePU+ta0KbZFIYULT70W450MdhDFnJyQOIjCibRk35pkH8DlT930JORWHHymWhrWe8CbWnxsqFAgji3XbPFgVAkXY69OW9A7UCvb4jIZ82Gd4HMER+FViP6Qhg4F56xTJSIc984OKo2ZIaBaA/XlFXstCs9DOcrzkaTGjgNjgFFoCphPOXV446/5M0pBVi8eiNPULX5q1LaBf8ZrtWpj8OXxpbSXsVmLoipx005e+AfamzPxjOvL/GQ8g7VUboqGahxlLaGNoGqbNe3ZL73tFa7GIgLCjrSp7R3aJAc/IaB8SceFCxfolyOponeNXY7cRPOwfh6pmlJbFS9AQIDAQAB";
    }

    /**
     * Checks run in this order: arguments, auth type, default chain validation, then pin match.
     * The pin is compared only after the default trust managers have run.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
        if (!ASSERT_DISABLED) {
            assert x509Certificates != null : "checkServerTrusted: X509Certificate array is null";
        } else {
            if (x509Certificates == null) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate array is null");
            }
        }

        if (!ASSERT_DISABLED) {
            assert !(x509Certificates.length <= 0) : "checkServerTrusted: X509Certificate is empty";
        } else {
            if (x509Certificates.length <= 0) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate  " + " is empty");
            }
        }

        // Only RSA and ECDHE_RSA pass, case-insensitively. This matters because the leaf key is
        // later cast to RSAPublicKey.
        if (!(null != authType && (authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDHE_RSA")))) {
            throw new CertificateException("checkServerTrusted: AuthType is not RSA");
        }

        // Perform customary SSL/TLS checks
        try {
            // Initializing with a null KeyStore loads the system CA store. Each returned manager
            // then validates the chain, and any exception is logged and rethrown as
            // CertificateException.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkServerTrusted(x509Certificates, authType);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            throw new CertificateException(e);
        } catch (Error e) {
            CrashlyticsLogger.logException(e);
        }

        // Only the leaf at index 0 is pinned. Its DER encoding is Base64-encoded and stripped of
        // the line breaks Base64.DEFAULT adds, so it compares with the single-line pins.
        RSAPublicKey publicKey = (RSAPublicKey) x509Certificates[0].getPublicKey();
        String currKey = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        currKey = currKey.replaceAll("\n", "");

        // Example: a leaf matching the secondary key fails the primary test, passes the secondary
        // one, and the runtime pin is then never consulted.
        boolean pinSucceeded = primaryKey.equalsIgnoreCase(currKey);
        if (!pinSucceeded) {
            pinSucceeded = secondaryKey.equalsIgnoreCase(currKey);
        }

        // The key received through the key exchange is only tried when neither bundled key matches
        pinSucceeded = (!pinSucceeded && null != pinnedKey && !pinnedKey.equals("")) ? pinnedKey.equalsIgnoreCase(currKey) : pinSucceeded;

        if (!pinSucceeded) {
            throw new CertificateException("checkServerTrusted: Invalid key");
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    public static void setPinnedKey(String pinnedKey) {
        PinnedTrustManager.pinnedKey = pinnedKey;
    }

    /**
     * Expects ciphertext##secret as produced by exchangeKey, split at the first "##". If the
     * delimiter is absent or at index 0, it returns an empty string without touching the pin.
     * Example: "QUJD##12345" decrypts "QUJD" with key string "12345" and pins the result.
     * Decryption errors are logged, return an empty string, and leave the previous pin in place.
     */
    public static String decryptAndPin(final String envelope) {
        int delimiter = envelope.indexOf("##");
        if (delimiter > 0) {
            String base64Data = envelope.substring(0, delimiter);
            delimiter = delimiter + "##".length();
            String key = envelope.substring(delimiter, envelope.length());
            try {
                String decodedKey = DhKeyExchange.decrypt(base64Data, key);
                setPinnedKey(decodedKey);
                return decodedKey;
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return "";
    }
}
