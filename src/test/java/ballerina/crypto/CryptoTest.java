/*
 * Tests the crypto module's hashes, HMACs, CRC32B, RSA signing and encryption, and AES in ECB, CBC
 * and GCM modes against known answers and round trips. keytool makes a PKCS12 key store, a PEM
 * certificate and a trust store once, in a shared temporary directory, before any test runs;
 * privateKey and publicKey decode keys from them under the alias signer. Each test runs the
 * module's init on an OnStrand strand first. Failures are expected as ErrorValues of the module's
 * CryptoError type; most come back as results, but an HMAC with an empty key panics.
 */
package ballerina.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.OnStrand;
import testsupport.Programs;

class CryptoTest {

    @TempDir
    static Path dir;

    private static Path keyStore;
    private static Path trustStore;
    private static Path certificate;

    /** A PKCS12 key store with an RSA key, its certificate file and a trust store holding it. */
    @BeforeAll
    static void makeStores() throws Exception {
        keyStore = dir.resolve("keystore.p12");
        trustStore = dir.resolve("truststore.p12");
        certificate = dir.resolve("signer.pem");
        // keytool makes a self-signed 2048-bit RSA key under the alias signer, valid for two days,
        // with store and key password both secret.
        keytool("-genkeypair", "-alias", "signer", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=signer,O=test",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore.toString(), "-storepass", "secret",
                "-keypass", "secret");
        // The certificate is exported as PEM text (-rfc); this step needs the key store made
        // above.
        keytool("-exportcert", "-rfc", "-alias", "signer", "-keystore", keyStore.toString(), "-storepass", "secret",
                "-file", certificate.toString());
        // The certificate file goes into a separate trust store with its own password, trusted;
        // -noprompt skips keytool's confirmation question.
        keytool("-importcert", "-noprompt", "-alias", "signer", "-file", certificate.toString(), "-storetype", "PKCS12",
                "-keystore", trustStore.toString(), "-storepass", "trusted");
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        command.addAll(List.of(args));
        // Standard error is merged into the output so the assertion message shows why keytool
        // failed, and a non-zero exit fails the setup.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
    }

    private static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    private static ArrayValue hex(String hex) {
        // Parses hex text into a byte array value; the overload below formats one back, so results
        // can be compared as hex strings.
        return new ArrayValue(HexFormat.of().parseHex(hex));
    }

    private static String hex(Object bytes) {
        return HexFormat.of().formatHex(((ArrayValue) bytes).getBytes());
    }

    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> store(String type, Path path, String password) {
        // Builds a KeyStore or TrustStore record of the crypto module, filling only its path and
        // password fields.
        MapValue<String, Object> store = ValueCreator.getValueCreator("ballerina/crypto").createRecordValue(type);
        store.put("path", path.toString());
        store.put("password", password);
        return store;
    }

    private static MapValue<?, ?> privateKey(Strand s) {
        // The store password and the key password are both secret, as keytool set them.
        return (MapValue<?, ?>) crypto.decodePrivateKey(s, store("KeyStore", keyStore, "secret"), true, "secret", true,
                "signer", true);
    }

    private static MapValue<?, ?> publicKey(Strand s) {
        return (MapValue<?, ?>) crypto.decodePublicKey(s, store("TrustStore", trustStore, "trusted"), true, "signer", true);
    }

    private static void assertCryptoError(Object result) {
        assertInstanceOf(ErrorValue.class, result);
        // Checks the Ballerina type as well as the Java class, because any ErrorValue passes the
        // first check.
        assertTrue(TypeChecker.checkIsType(result, ___init.$type$CryptoError), String.valueOf(result));
    }

    @Test
    void hashesOfAbcAreTheKnownDigests() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            ArrayValue abc = bytes("abc");
            // Digests of the three bytes abc, a common test input, from each hash in turn.
            assertEquals("900150983cd24fb0d6963f7d28e17f72", hex(crypto.hashMd5(s, abc, true)));
            assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", hex(crypto.hashSha1(s, abc, true)));
            assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                    hex(crypto.hashSha256(s, abc, true)));
            assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed8086072ba1e7cc2358baeca134c825a7",
                    hex(crypto.hashSha384(s, abc, true)));
            assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a2192992a274fc1a836ba3c23a3feebbd"
                    + "454d4423643ce80e2a9ac94fa54ca49f", hex(crypto.hashSha512(s, abc, true)));
            return null;
        });
    }

    @Test
    void hmacsWithAKey() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            ArrayValue data = bytes("The quick brown fox jumps over the lazy dog");
            ArrayValue key = bytes("key");
            assertEquals("80070713463e7749b90c2dc24911e275", hex(crypto.hmacMd5(s, data, true, key, true)));
            assertEquals("de7c9b85b8b78aa6bc8a7a36f70a90701c9db4d9", hex(crypto.hmacSha1(s, data, true, key, true)));
            assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
                    hex(crypto.hmacSha256(s, data, true, key, true)));
            assertEquals("d7f4727e2c0b39ae0f1e40cc96f60242d5b7801841cea6fc592c5d3e1ae50700582a96cf35e1e554995fe4e03381c237",
                    hex(crypto.hmacSha384(s, data, true, key, true)));
            assertEquals("b42af09057bac1e2d41708e48a902e09b5ff7f12ab428a4fe86653c73dd248fb82f948a549f7b791a5b41915ee4d1ec3"
                    + "935357e4e2317250d0372afa2ebeeb3a", hex(crypto.hmacSha512(s, data, true, key, true)));
            // An empty HMAC key panics rather than returning an error, so it is caught with
            // assertThrows.
            ErrorValue empty = assertThrows(ErrorValue.class, () -> crypto.hmacSha256(s, data, true, bytes(""), true));
            assertCryptoError(empty);
            return null;
        });
    }

    @Test
    void crc32bOfTheCheckString() {
        assertEquals("cbf43926", OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            // The result is lower-case hex text rather than bytes; 123456789 is the usual CRC
            // check input.
            return crypto.crc32b(s, bytes("123456789"), true);
        }));
    }

    @Test
    void signWithTheStoredKeyAndVerifyWithStoreOrCertificate() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            MapValue<?, ?> privateKey = privateKey(s);
            assertEquals("RSA", privateKey.get("algorithm"));
            MapValue<?, ?> fromStore = publicKey(s);
            // The key is decoded from the PEM file with the alias left out (null with flag false),
            // and its record carries the certificate's details.
            MapValue<?, ?> fromFile = (MapValue<?, ?>) crypto.decodePublicKey(s, certificate.toString(), true, null, false);
            MapValue<?, ?> cert = (MapValue<?, ?>) fromFile.get("certificate");
            assertEquals("CN=signer,O=test", cert.get("subject"));
            // keytool writes version 3 certificates, and the end of the validity period lies after
            // its start.
            assertEquals(3L, cert.get("version0"));
            assertTrue((Long) ((MapValue<?, ?>) cert.get("notAfter")).get("time")
                    > (Long) ((MapValue<?, ?>) cert.get("notBefore")).get("time"));
            assertTrue(TypeChecker.checkIsType(fromFile, ___init.$type$PublicKey));

            ArrayValue data = bytes("payload");
            ArrayValue changed = bytes("payloaD");
            Object signature = crypto.signRsaSha256(s, data, true, privateKey, true);
            // One signature verifies with the key from the trust store and with the key from the
            // certificate, but not once the last byte of the data changes.
            assertEquals(true, crypto.verifyRsaSha256Signature(s, data, true, (ArrayValue) signature, true, fromStore, true));
            assertEquals(true, crypto.verifyRsaSha256Signature(s, data, true, (ArrayValue) signature, true, fromFile, true));
            assertEquals(false, crypto.verifyRsaSha256Signature(s, changed, true, (ArrayValue) signature, true, fromFile, true));

            // Each digest's signature verifies with its own verify function.
            assertEquals(true, crypto.verifyRsaMd5Signature(s, data, true,
                    (ArrayValue) crypto.signRsaMd5(s, data, true, privateKey, true), true, fromStore, true));
            assertEquals(true, crypto.verifyRsaSha1Signature(s, data, true,
                    (ArrayValue) crypto.signRsaSha1(s, data, true, privateKey, true), true, fromStore, true));
            assertEquals(true, crypto.verifyRsaSha384Signature(s, data, true,
                    (ArrayValue) crypto.signRsaSha384(s, data, true, privateKey, true), true, fromStore, true));
            ArrayValue sha512 = (ArrayValue) crypto.signRsaSha512(s, data, true, privateKey, true);
            assertEquals(true, crypto.verifyRsaSha512Signature(s, data, true, sha512, true, fromStore, true));
            // a signature made with one digest does not verify with another
            assertEquals(false, crypto.verifyRsaSha384Signature(s, data, true, sha512, true, fromStore, true));
            return null;
        });
    }

    @Test
    void keysThatCannotBeDecodedGiveCryptoErrors() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            // A wrong password, an unknown alias, a missing certificate file and signing with a
            // public key each give a returned CryptoError, not a panic.
            assertCryptoError(crypto.decodePrivateKey(s, store("KeyStore", keyStore, "wrong"), true, "wrong", true,
                    "signer", true));
            assertCryptoError(crypto.decodePrivateKey(s, store("KeyStore", keyStore, "secret"), true, "secret", true,
                    "nobody", true));
            assertCryptoError(crypto.decodePublicKey(s, dir.resolve("missing.pem").toString(), true, null, false));
            // a public key cannot sign
            assertCryptoError(crypto.signRsaSha256(s, bytes("x"), true, publicKey(s), true));
            return null;
        });
    }

    @Test
    void rsaEncryptThenDecryptGivesTheInputBack() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            ArrayValue message = bytes("secret message");
            MapValue<?, ?> publicKey = publicKey(s);
            MapValue<?, ?> privateKey = privateKey(s);
            // With the padding left out (null, false), the default is used on both encryption and
            // decryption, so the round trip gives the message back.
            Object encrypted = crypto.encryptRsaEcb(s, message, true, publicKey, true, null, false);
            assertArrayEquals(message.getBytes(),
                    ((ArrayValue) crypto.decryptRsaEcb(s, (ArrayValue) encrypted, true, privateKey, true, null, false)).getBytes());
            // The padding names are accepted in mixed capitalisation: With or with, And or and.
            for (String padding : List.of("OAEPwithMD5andMGF1", "OAEPWithSHA1AndMGF1", "OAEPWithSHA256AndMGF1",
                    "OAEPwithSHA384andMGF1", "OAEPwithSHA512andMGF1")) {
                Object oaep = crypto.encryptRsaEcb(s, message, true, publicKey, true, padding, true);
                assertInstanceOf(ArrayValue.class, oaep, padding);
                assertArrayEquals(message.getBytes(), ((ArrayValue) crypto.decryptRsaEcb(s, (ArrayValue) oaep, true,
                        privateKey, true, padding, true)).getBytes(), padding);
            }
            // PKCS1 ciphertext does not decrypt as OAEP
            assertCryptoError(crypto.decryptRsaEcb(s, (ArrayValue) encrypted, true, privateKey, true,
                    "OAEPWithSHA256AndMGF1", true));
            return null;
        });
    }

    @Test
    void aesEncryptThenDecryptGivesTheInputBack() {
        OnStrand.run(s -> {
            ___init.ballerina_crypto__init_(s);
            ArrayValue key = hex("000102030405060708090a0b0c0d0e0f");
            ArrayValue block = hex("00112233445566778899aabbccddeeff");
            // With NONE padding, one 16-byte block encrypts to one block, the known AES-128 answer
            // for this key and block.
            assertEquals("69c4e0d86a7b0430d8cdb78070b4c55a", hex(crypto.encryptAesEcb(s, block, true, key, true, "NONE", true)));
            Object padded = crypto.encryptAesEcb(s, block, true, key, true, null, false);
            // Default padding adds a whole block when the input already fills one, so 16 bytes
            // become 32, and decryption strips it again.
            assertEquals(32, ((ArrayValue) padded).size());
            assertEquals(hex(block), hex(crypto.decryptAesEcb(s, (ArrayValue) padded, true, key, true, null, false)));

            // The message is 25 bytes, so CBC needs padding, which the default supplies.
            ArrayValue message = bytes("not a multiple of sixteen");
            ArrayValue iv = hex("0f0e0d0c0b0a09080706050403020100");
            Object cbc = crypto.encryptAesCbc(s, message, true, key, true, iv, true, null, false);
            assertEquals(hex(message), hex(crypto.decryptAesCbc(s, (ArrayValue) cbc, true, key, true, iv, true, null, false)));
            // The tag size is left out (0, false); the output is the ciphertext plus a 16-byte
            // tag, 25 + 16 = 41 bytes.
            Object gcm = crypto.encryptAesGcm(s, message, true, key, true, iv, true, null, false, 0, false);
            assertEquals(message.size() + 16, ((ArrayValue) gcm).size());
            assertEquals(hex(message), hex(crypto.decryptAesGcm(s, (ArrayValue) gcm, true, key, true, iv, true, null, false, 0, false)));

            // A 5-byte key is not a valid AES key, and 25 bytes cannot be encrypted with NONE
            // padding; both give a CryptoError.
            assertCryptoError(crypto.encryptAesCbc(s, message, true, hex("0001020304"), true, iv, true, null, false));
            assertCryptoError(crypto.encryptAesEcb(s, message, true, key, true, "NONE", true));
            return null;
        });
    }

    @Test
    void programEndsWithoutPanic() throws Exception {
        // Runs the module as a program and expects it to report nothing.
        assertEquals("", Programs.runMain("ballerina.crypto"));
    }
}
