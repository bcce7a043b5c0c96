/*
 * Exposes the crypto operations as static entry points that each take a Strand and pairs of
 * argument and presence flag, and forward to one matching implementation class. The hash, HMAC,
 * CRC, sign and verify methods pass their arguments straight through. The key-decoding methods
 * replace each argument whose flag is false with null. The cipher methods fill in a default
 * padding or transformation string, and for GCM a tag size, when the flag is false. The Strand
 * goes unchanged to every callee, and no state is kept between calls, so the methods can be called
 * in any order.
 */
package ballerina.crypto;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.stdlib.crypto.nativeimpl.Crc32b;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecodePrivateKey;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecodePublicKey;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecryptAesCbc;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecryptAesEcb;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecryptAesGcm;
import org.ballerinalang.stdlib.crypto.nativeimpl.DecryptRsaEcb;
import org.ballerinalang.stdlib.crypto.nativeimpl.EncryptAesCbc;
import org.ballerinalang.stdlib.crypto.nativeimpl.EncryptAesEcb;
import org.ballerinalang.stdlib.crypto.nativeimpl.EncryptAesGcm;
import org.ballerinalang.stdlib.crypto.nativeimpl.EncryptRsaEcb;
import org.ballerinalang.stdlib.crypto.nativeimpl.HashMd5;
import org.ballerinalang.stdlib.crypto.nativeimpl.HashSha1;
import org.ballerinalang.stdlib.crypto.nativeimpl.HashSha256;
import org.ballerinalang.stdlib.crypto.nativeimpl.HashSha384;
import org.ballerinalang.stdlib.crypto.nativeimpl.HashSha512;
import org.ballerinalang.stdlib.crypto.nativeimpl.HmacMd5;
import org.ballerinalang.stdlib.crypto.nativeimpl.HmacSha1;
import org.ballerinalang.stdlib.crypto.nativeimpl.HmacSha256;
import org.ballerinalang.stdlib.crypto.nativeimpl.HmacSha384;
import org.ballerinalang.stdlib.crypto.nativeimpl.HmacSha512;
import org.ballerinalang.stdlib.crypto.nativeimpl.SignRsaMd5;
import org.ballerinalang.stdlib.crypto.nativeimpl.SignRsaSha1;
import org.ballerinalang.stdlib.crypto.nativeimpl.SignRsaSha256;
import org.ballerinalang.stdlib.crypto.nativeimpl.SignRsaSha384;
import org.ballerinalang.stdlib.crypto.nativeimpl.SignRsaSha512;
import org.ballerinalang.stdlib.crypto.nativeimpl.VerifyRsaMd5Signature;
import org.ballerinalang.stdlib.crypto.nativeimpl.VerifyRsaSha1Signature;
import org.ballerinalang.stdlib.crypto.nativeimpl.VerifyRsaSha256Signature;
import org.ballerinalang.stdlib.crypto.nativeimpl.VerifyRsaSha384Signature;
import org.ballerinalang.stdlib.crypto.nativeimpl.VerifyRsaSha512Signature;

/**
 * Holds only static methods and no fields, so nothing here is shared between calls. Every method
 * returns exactly what its implementation class returns, including any error value typed as
 * Object.
 */
public class crypto {
    /**
     * Digests the bytes in data by handing them with the strand to HashMd5; the result array comes
     * back unchanged.
     */
    public static ArrayValue hashMd5(Strand strand, ArrayValue data, boolean dataPresent) {
        return HashMd5.hashMd5(strand, data);
    }

    /**
     * Same pass-through shape as hashMd5, delegating to HashSha1.
     */
    public static ArrayValue hashSha1(Strand strand, ArrayValue data, boolean dataPresent) {
        return HashSha1.hashSha1(strand, data);
    }

    /**
     * Same pass-through shape as hashMd5, delegating to HashSha256.
     */
    public static ArrayValue hashSha256(Strand strand, ArrayValue data, boolean dataPresent) {
        return HashSha256.hashSha256(strand, data);
    }

    /**
     * Same pass-through shape as hashMd5, delegating to HashSha384.
     */
    public static ArrayValue hashSha384(Strand strand, ArrayValue data, boolean dataPresent) {
        return HashSha384.hashSha384(strand, data);
    }

    /**
     * Same pass-through shape as hashMd5, delegating to HashSha512.
     */
    public static ArrayValue hashSha512(Strand strand, ArrayValue data, boolean dataPresent) {
        return HashSha512.hashSha512(strand, data);
    }

    /**
     * Forwards data and key in that order to HmacMd5; swapping them in the call would compute a
     * different MAC without any error here.
     */
    public static ArrayValue hmacMd5(Strand strand, ArrayValue data, boolean dataPresent, ArrayValue key,
                                     boolean keyPresent) {
        return HmacMd5.hmacMd5(strand, data, key);
    }

    /**
     * Same argument order as hmacMd5, data first and key second, delegating to HmacSha1.
     */
    public static ArrayValue hmacSha1(Strand strand, ArrayValue data, boolean dataPresent, ArrayValue key,
                                      boolean keyPresent) {
        return HmacSha1.hmacSha1(strand, data, key);
    }

    /**
     * Same argument order as hmacMd5, delegating to HmacSha256.
     */
    public static ArrayValue hmacSha256(Strand strand, ArrayValue data, boolean dataPresent, ArrayValue key,
                                        boolean keyPresent) {
        return HmacSha256.hmacSha256(strand, data, key);
    }

    /**
     * Same argument order as hmacMd5, delegating to HmacSha384.
     */
    public static ArrayValue hmacSha384(Strand strand, ArrayValue data, boolean dataPresent, ArrayValue key,
                                        boolean keyPresent) {
        return HmacSha384.hmacSha384(strand, data, key);
    }

    /**
     * Same argument order as hmacMd5, delegating to HmacSha512.
     */
    public static ArrayValue hmacSha512(Strand strand, ArrayValue data, boolean dataPresent, ArrayValue key,
                                        boolean keyPresent) {
        return HmacSha512.hmacSha512(strand, data, key);
    }

    /**
     * Unlike the hash methods, data is typed as Object rather than ArrayValue and the result is a
     * String, so Crc32b decides which input kinds it accepts.
     */
    public static String crc32b(Strand strand, Object data, boolean dataPresent) {
        return Crc32b.crc32b(strand, data);
    }

    /**
     * Returns Object so that Crc-free callers can get either the signature or an error from
     * SignRsaMd5; the private key arrives as a MapValue record and is passed on as is.
     */
    public static Object signRsaMd5(Strand strand, ArrayValue data, boolean dataPresent,
                             MapValue privateKey, boolean privateKeyPresent) {
        return SignRsaMd5.signRsaMd5(strand, data, privateKey);
    }

    /**
     * Same shape as signRsaMd5: data then private key, delegating to SignRsaSha1.
     */
    public static Object signRsaSha1(Strand strand, ArrayValue data, boolean dataPresent,
                                    MapValue privateKey, boolean privateKeyPresent) {
        return SignRsaSha1.signRsaSha1(strand, data, privateKey);
    }

    /**
     * Same shape as signRsaMd5, delegating to SignRsaSha256.
     */
    public static Object signRsaSha256(Strand strand, ArrayValue data, boolean dataPresent,
                                      MapValue privateKey, boolean privateKeyPresent) {
        return SignRsaSha256.signRsaSha256(strand, data, privateKey);
    }

    /**
     * Same shape as signRsaMd5, delegating to SignRsaSha384.
     */
    public static Object signRsaSha384(Strand strand, ArrayValue data, boolean dataPresent,
                                      MapValue privateKey, boolean privateKeyPresent) {
        return SignRsaSha384.signRsaSha384(strand, data, privateKey);
    }

    /**
     * Same shape as signRsaMd5, delegating to SignRsaSha512.
     */
    public static Object signRsaSha512(Strand strand, ArrayValue data, boolean dataPresent,
                                      MapValue privateKey, boolean privateKeyPresent) {
        return SignRsaSha512.signRsaSha512(strand, data, privateKey);
    }

    /**
     * Passes data, signature and public key in that order to VerifyRsaMd5Signature; the Object
     * result carries whatever that class returns, a verdict or an error.
     */
    public static Object verifyRsaMd5Signature(Strand strand, ArrayValue data, boolean dataPresent,
                                               ArrayValue signature, boolean signaturePresent,
                                               MapValue pubKey, boolean pubKeyPresent) {
        return VerifyRsaMd5Signature.verifyRsaMd5Signature(strand, data, signature, pubKey);
    }

    /**
     * Same argument order as verifyRsaMd5Signature, delegating to VerifyRsaSha1Signature.
     */
    public static Object verifyRsaSha1Signature(Strand strand, ArrayValue data, boolean dataPresent,
                                                ArrayValue signature, boolean signaturePresent,
                                                MapValue pubKey, boolean pubKeyPresent) {
        return VerifyRsaSha1Signature.verifyRsaSha1Signature(strand, data, signature, pubKey);
    }

    /**
     * Same argument order as verifyRsaMd5Signature, delegating to VerifyRsaSha256Signature.
     */
    public static Object verifyRsaSha256Signature(Strand strand, ArrayValue data, boolean dataPresent,
                                                 ArrayValue signature, boolean signaturePresent,
                                                 MapValue pubKey, boolean pubKeyPresent) {
        return VerifyRsaSha256Signature.verifyRsaSha256Signature(strand, data, signature, pubKey);
    }

    /**
     * Same argument order as verifyRsaMd5Signature, delegating to VerifyRsaSha384Signature.
     */
    public static Object verifyRsaSha384Signature(Strand strand, ArrayValue data, boolean dataPresent,
                                                 ArrayValue signature, boolean signaturePresent,
                                                 MapValue pubKey, boolean pubKeyPresent) {
        return VerifyRsaSha384Signature.verifyRsaSha384Signature(strand, data, signature, pubKey);
    }

    /**
     * Same argument order as verifyRsaMd5Signature, delegating to VerifyRsaSha512Signature.
     */
    public static Object verifyRsaSha512Signature(Strand strand, ArrayValue data, boolean dataPresent,
                                                 ArrayValue signature, boolean signaturePresent,
                                                 MapValue pubKey, boolean pubKeyPresent) {
        return VerifyRsaSha512Signature.verifyRsaSha512Signature(strand, data, signature, pubKey);
    }

    /**
     * Each of the three optional arguments is checked on its own, so any mix can be absent; for
     * example, with only the alias flag false, path and password pass through and keyAlias becomes
     * null.
     */
    public static Object decodePrivateKey(Strand strand, Object keyStorePath, boolean keyStorePathPresent,
                                          Object password, boolean passwordPresent, Object keyAlias,
                                          boolean keyAliasPresent) {
        // A false flag means the argument was not supplied, so its slot is cleared to null and
        // DecodePrivateKey never sees the value that arrived alongside the false flag.
        if (!keyStorePathPresent) {
            keyStorePath = null;
        }

        if (!passwordPresent) {
            password = null;
        }

        if (!keyAliasPresent) {
            keyAlias = null;
        }

        // Arguments go on in the order path, password, alias, which differs from the flag order
        // only in omitting the flags.
        return DecodePrivateKey.decodePrivateKey(strand, keyStorePath, password, keyAlias);
    }

    /**
     * Applies the same null-when-absent rule as decodePrivateKey to the certificate path and alias
     * before delegating.
     */
    public static Object decodePublicKey(Strand strand, Object certificatePath, boolean certificatePathPresent,
                                          Object certificateAlias, boolean certificateAliasPresent) {
        if (!certificatePathPresent) {
            certificatePath = null;
        }

        if (!certificateAliasPresent) {
            certificateAlias = null;
        }

        // DecodePublicKey receives null for any argument whose flag was false.
        return DecodePublicKey.decodePublicKey(strand, certificatePath, certificateAlias);
    }

    /**
     * Only the transformation has a default; inputValue and key are forwarded as given, and key
     * stays an Object so its accepted kinds are settled by EncryptRsaEcb.
     */
    public static Object encryptRsaEcb(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       Object key, boolean keyPresent, Object transformation,
                                       boolean transformationPresent) {
        // When no transformation was supplied, the string "PKCS1" is checked against a union of
        // six single-string finite types and the result replaces transformation.
        if (!transformationPresent) {
            // The union lists every transformation string this method's default is checked
            // against; "PKCS1" is the first member, so the check succeeds, and a default outside
            // the union would make TypeChecker.checkCast reject it.
            transformation = TypeChecker.checkCast("PKCS1", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{
                        add("PKCS1");
                    }}),
                    new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{
                        add("OAEPwithMD5andMGF1");
                    }}),
                    new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{
                        add("OAEPWithSHA1AndMGF1");
                    }}),
                    new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                        add("OAEPWithSHA256AndMGF1");
                    }}),
                    new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                        add("OAEPwithSHA384andMGF1");
                    }}),
                    new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                        add("OAEPwithSHA512andMGF1");
                    }})
            }));
        }

        // A supplied transformation skips the check above and is forwarded without validation
        // here.
        return EncryptRsaEcb.encryptRsaEcb(strand, inputValue, key, transformation);
    }

    /**
     * Defaults paddingType to "PKCS5" when absent; the iv and key are forwarded untouched.
     */
    public static Object encryptAesCbc(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, ArrayValue iv, boolean ivPresent,
                                       Object paddingType, boolean paddingPresent) {
        // The default "PKCS5" is cast to the two-member union of "NONE" and "PKCS5" before being
        // used as paddingType.
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        // Arguments go on as input, key, iv, padding, matching the parameter order minus the
        // flags.
        return EncryptAesCbc.encryptAesCbc(strand, inputValue, key, iv, paddingType);
    }
    
    /**
     * Same padding default as encryptAesCbc but with no iv parameter, so EncryptAesEcb receives
     * only input, key and padding.
     */
    public static Object encryptAesEcb(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, Object paddingType,
                                       boolean paddingPresent) {
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        // A caller-supplied paddingType passes through without the cast above.
        return EncryptAesEcb.encryptAesEcb(strand, inputValue, key, paddingType);
    }

    /**
     * Two independent defaults apply: padding becomes "PKCS5" and tagSize becomes 128 when their
     * flags are false; for example, paddingPresent false with tagSize 96 and tagSizePresent true
     * yields "PKCS5" and 96.
     */
    public static Object encryptAesGcm(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, ArrayValue iv, boolean ivPresent,
                                       Object paddingType, boolean paddingPresent, long tagSize,
                                       boolean tagSizePresent) {
        // Same "NONE" or "PKCS5" union cast as in the CBC and ECB methods.
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        // Because tagSize is a primitive long it cannot be null, so the flag alone tells an
        // omitted value from a supplied one; with the flag false, even a passed 0 is replaced by
        // 128.
        if (!tagSizePresent) {
            tagSize = 128L;
        }

        // Both defaults are settled before this call, so EncryptAesGcm always gets a padding and a
        // tag size.
        return EncryptAesGcm.encryptAesGcm(strand, inputValue, key, iv, paddingType, tagSize);
    }

    /**
     * Mirrors encryptRsaEcb: the same "PKCS1" default checked against the same six-member union,
     * then delegation to DecryptRsaEcb.
     */
    public static Object decryptRsaEcb(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       Object key, boolean keyPresent, Object transformation,
                                       boolean transformationPresent) {
        // Keep this union identical to the one in encryptRsaEcb, so the default transformation is
        // checked against the same set of strings on both sides.
        if (!transformationPresent) {
            transformation = TypeChecker.checkCast("PKCS1", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$2", new LinkedHashSet<Object>() {{
                        add("PKCS1");
                    }}),
                    new BFiniteType("$anonType$4", new LinkedHashSet<Object>() {{
                        add("OAEPwithMD5andMGF1");
                    }}),
                    new BFiniteType("$anonType$5", new LinkedHashSet<Object>() {{
                        add("OAEPWithSHA1AndMGF1");
                    }}),
                    new BFiniteType("$anonType$6", new LinkedHashSet<Object>() {{
                        add("OAEPWithSHA256AndMGF1");
                    }}),
                    new BFiniteType("$anonType$7", new LinkedHashSet<Object>() {{
                        add("OAEPwithSHA384andMGF1");
                    }}),
                    new BFiniteType("$anonType$8", new LinkedHashSet<Object>() {{
                        add("OAEPwithSHA512andMGF1");
                    }})
            }));
        }

        // Arguments go on in the same order as for EncryptRsaEcb: input, key, transformation.
        return DecryptRsaEcb.decryptRsaEcb(strand, inputValue, key, transformation);
    }
    
    /**
     * Mirrors encryptAesCbc with the same "PKCS5" padding default, delegating to DecryptAesCbc.
     */
    public static Object decryptAesCbc(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, ArrayValue iv, boolean ivPresent,
                                       Object paddingType, boolean paddingPresent) {
        // Same two-member padding union as encryptAesCbc, so the default padding matches between
        // the two directions.
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        return DecryptAesCbc.decryptAesCbc(strand, inputValue, key, iv, paddingType);
    }
    
    /**
     * Mirrors encryptAesEcb: padding default "PKCS5", no iv, delegation to DecryptAesEcb.
     */
    public static Object decryptAesEcb(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, Object paddingType,
                                       boolean paddingPresent) {
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        return DecryptAesEcb.decryptAesEcb(strand, inputValue, key, paddingType);
    }

    /**
     * Mirrors encryptAesGcm, applying the same two defaults so that data encrypted with omitted
     * options is decrypted with the same padding and a tag size of 128.
     */
    public static Object decryptAesGcm(Strand strand, ArrayValue inputValue, boolean inputValuePresent,
                                       ArrayValue key, boolean keyPresent, ArrayValue iv, boolean ivPresent,
                                       Object paddingType, boolean paddingPresent, long tagSize,
                                       boolean tagSizePresent) {
        if (!paddingPresent) {
            paddingType = TypeChecker.checkCast("PKCS5", new BUnionType(new BType[]{
                    new BFiniteType("$anonType$1", new LinkedHashSet<Object>() {{
                        add("NONE");
                    }}),
                    new BFiniteType("$anonType$3", new LinkedHashSet<Object>() {{
                        add("PKCS5");
                    }})
            }));
        }

        // The 128 here must equal the default in encryptAesGcm; if the two differed, a round trip
        // with tagSize omitted on both sides would use different tag sizes.
        if (!tagSizePresent) {
            tagSize = 128L;
        }

        // Both defaults are settled before this call, so DecryptAesGcm always gets a padding and a
        // tag size.
        return DecryptAesGcm.decryptAesGcm(strand, inputValue, key, iv, paddingType, tagSize);
    }
}
