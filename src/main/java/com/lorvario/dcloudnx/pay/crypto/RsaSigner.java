/*
 * Produces RSA signatures over UTF-8 text. sign decodes a Base64 PKCS#8 private key and rebuilds
 * it through an RSA KeyFactory on each call, signs with SHA-256 or SHA-1 chosen by a flag, and
 * returns the signature Base64-encoded.
 */
package com.lorvario.dcloudnx.pay.crypto;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {
    private static final String RSA_ALGORITHM = "RSA";

    private static final String SHA1_WITH_RSA = "SHA1WithRSA";

    private static final String SHA256_WITH_RSA = "SHA256WithRSA";

    private static final String CHARSET_NAME = "UTF-8";


    /**
     * Signs the content with a Base64-encoded PKCS#8 private key and returns the Base64 signature,
     * or null on failure.
     */
    public static String sign(String content, String privateKey, boolean isRsa2) {
        try {
            PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(
                    Base64Codec.decode(privateKey));
            final KeyFactory keyF = KeyFactory.getInstance(RSA_ALGORITHM);
            final PrivateKey priK = keyF.generatePrivate(priPKCS8);
            final Signature signature = Signature.getInstance(getSignatureAlgorithm(isRsa2));
            signature.initSign(priK);
            signature.update(content.getBytes(CHARSET_NAME));
            return Base64Codec.encode(signature.sign());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * true maps to SHA256WithRSA and false to SHA1WithRSA.
     */
    private static String getSignatureAlgorithm(boolean sign2048) {
        return sign2048 ? SHA256_WITH_RSA : SHA1_WITH_RSA;
    }
}
