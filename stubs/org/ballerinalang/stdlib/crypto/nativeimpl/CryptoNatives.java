// Helper of the crypto native stand-ins: digests, signatures, ciphers and key records on java.security and javax.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A PrivateKey or PublicKey record holds only its algorithm; the Java key behind it is kept here,
 * keyed by the record.
 */
final class CryptoNatives {
    private static final Map<MapValue<?, ?>, Key> KEYS = Collections.synchronizedMap(new WeakHashMap<>());

    private CryptoNatives() {
    }

    static void keep(MapValue<?, ?> record, Key key) {
        KEYS.put(record, key);
    }

    /** The Java key of a key record, when it is of that kind. */
    static <T extends Key> T key(Object record, Class<T> kind) {
        Key key = record instanceof MapValue ? KEYS.get(record) : null;
        if (!kind.isInstance(key)) {
            throw error("Not a " + kind.getSimpleName() + " decoded by this module: " + record);
        }
        return kind.cast(key);
    }

    static ArrayValue digest(String algorithm, ArrayValue data) {
        try {
            return new ArrayValue(MessageDigest.getInstance(algorithm).digest(data.getBytes()));
        } catch (NoSuchAlgorithmException e) {
            throw error(e.getMessage());
        }
    }

    /** The HMAC of the data; an empty key is a CryptoError panic. */
    static ArrayValue hmac(String algorithm, ArrayValue data, ArrayValue key) {
        try {
            byte[] keyBytes = key.getBytes();
            if (keyBytes.length == 0) {
                throw error("Empty key for " + algorithm);
            }
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(keyBytes, algorithm));
            return new ArrayValue(mac.doFinal(data.getBytes()));
        } catch (GeneralSecurityException e) {
            throw error(e.getMessage());
        }
    }

    /** The signature bytes, or a CryptoError. */
    static Object sign(String algorithm, ArrayValue data, MapValue<?, ?> privateKey) {
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initSign(key(privateKey, PrivateKey.class));
            signature.update(data.getBytes());
            return new ArrayValue(signature.sign());
        } catch (GeneralSecurityException e) {
            return error(e.getMessage());
        } catch (ErrorValue e) {
            return e;
        }
    }

    /** Whether the signature is the data's, or a CryptoError. */
    static Object verify(String algorithm, ArrayValue data, ArrayValue signatureValue, MapValue<?, ?> publicKey) {
        try {
            Signature signature = Signature.getInstance(algorithm);
            signature.initVerify(key(publicKey, PublicKey.class));
            signature.update(data.getBytes());
            return signature.verify(signatureValue.getBytes());
        } catch (GeneralSecurityException e) {
            return error(e.getMessage());
        } catch (ErrorValue e) {
            return e;
        }
    }

    /**
     * The JDK transformation of an RSA padding name: PKCS1, or OAEP with MD5, SHA1, SHA256,
     * SHA384 or SHA512 digests and MGF1.
     */
    static String rsaTransformation(Object padding) {
        String name = String.valueOf(padding);
        if (name.equals("PKCS1")) {
            return "RSA/ECB/PKCS1Padding";
        }
        String upper = name.toUpperCase();
        if (upper.startsWith("OAEPWITH") && upper.endsWith("ANDMGF1")) {
            String digest = upper.substring("OAEPWITH".length(), upper.length() - "ANDMGF1".length());
            if (digest.startsWith("SHA")) {
                digest = "SHA-" + digest.substring(3);
            }
            return "RSA/ECB/OAEPWith" + digest + "AndMGF1Padding";
        }
        throw error("Unsupported RSA padding: " + name);
    }

    /** RSA with a PrivateKey or PublicKey record; the bytes or a CryptoError. */
    static Object rsa(int mode, ArrayValue input, Object keyRecord, Object padding) {
        try {
            Cipher cipher = Cipher.getInstance(rsaTransformation(padding));
            cipher.init(mode, key(keyRecord, Key.class));
            return new ArrayValue(cipher.doFinal(input.getBytes()));
        } catch (GeneralSecurityException e) {
            return error(e.getMessage());
        } catch (ErrorValue e) {
            return e;
        }
    }

    /**
     * AES in the mode with padding "NONE" or "PKCS5". GCM has no padding in the JDK: both names
     * run it unpadded, with the tag size in bits.
     */
    static Object aes(int mode, String aesMode, ArrayValue input, ArrayValue key, ArrayValue iv, Object padding,
            long tagSize) {
        try {
            String jdkPadding;
            if ("GCM".equals(aesMode) || "NONE".equals(padding)) {
                jdkPadding = "NoPadding";
            } else if ("PKCS5".equals(padding)) {
                jdkPadding = "PKCS5Padding";
            } else {
                return error("Unsupported padding: " + padding);
            }
            Cipher cipher = Cipher.getInstance("AES/" + aesMode + "/" + jdkPadding);
            SecretKeySpec secretKey = new SecretKeySpec(key.getBytes(), "AES");
            AlgorithmParameterSpec parameters = iv == null ? null : "GCM".equals(aesMode)
                    ? new GCMParameterSpec((int) tagSize, iv.getBytes()) : new IvParameterSpec(iv.getBytes());
            cipher.init(mode, secretKey, parameters);
            return new ArrayValue(cipher.doFinal(input.getBytes()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return error(e.getMessage());
        }
    }

    @SuppressWarnings("unchecked")
    static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/crypto").createRecordValue("Detail");
        detail.put("message", message);
        return BallerinaErrors.createError("{ballerina/crypto}CryptoError", detail);
    }
}
