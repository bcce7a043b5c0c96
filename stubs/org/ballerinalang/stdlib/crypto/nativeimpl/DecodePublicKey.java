// Stand-in for the crypto native DecodePublicKey, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class DecodePublicKey {

    /**
     * The RSA public key of a certificate as a PublicKey record with its Certificate, or a
     * CryptoError. The certificate comes from a KeyStore or TrustStore record {path, password},
     * under the alias (without one, the store's first certificate), or from a certificate file
     * (DER or PEM) when a path is given.
     */
    @SuppressWarnings("unchecked")
    public static Object decodePublicKey(Strand strand, Object certificateStore, Object certificateAlias) {
        try {
            Certificate certificate;
            if (certificateStore instanceof MapValue) {
                KeyStore store = KeyStores.load(certificateStore, null);
                String alias = certificateAlias != null ? (String) certificateAlias : KeyStores.firstAlias(store, false);
                certificate = alias == null ? null : store.getCertificate(alias);
            } else if (certificateStore != null) {
                try (InputStream in = Files.newInputStream(Paths.get((String) certificateStore))) {
                    certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
                }
            } else {
                return CryptoNatives.error("No certificate given");
            }
            if (!(certificate instanceof X509Certificate)) {
                return CryptoNatives.error("No X.509 certificate under the alias " + certificateAlias);
            }
            X509Certificate x509 = (X509Certificate) certificate;
            if (!x509.getPublicKey().getAlgorithm().equals("RSA")) {
                return CryptoNatives.error("Not an RSA key: " + x509.getPublicKey().getAlgorithm());
            }
            ValueCreator crypto = ValueCreator.getValueCreator("ballerina/crypto");
            MapValue<String, Object> details = crypto.createRecordValue("Certificate");
            details.put("version0", (long) x509.getVersion());
            details.put("serial", x509.getSerialNumber().longValue());
            details.put("issuer", x509.getIssuerX500Principal().getName());
            details.put("subject", x509.getSubjectX500Principal().getName());
            details.put("notBefore", time(x509.getNotBefore()));
            details.put("notAfter", time(x509.getNotAfter()));
            details.put("signature", new ArrayValue(x509.getSignature()));
            details.put("signingAlgorithm", x509.getSigAlgName());
            MapValue<String, Object> record = crypto.createRecordValue("PublicKey");
            record.put("algorithm", "RSA");
            record.put("certificate", details);
            CryptoNatives.keep(record, x509.getPublicKey());
            return record;
        } catch (GeneralSecurityException | IOException e) {
            return CryptoNatives.error(e.getMessage());
        } catch (ErrorValue e) {
            return e;
        }
    }

    /** A ballerina/time Time record in UTC. */
    @SuppressWarnings("unchecked")
    private static MapValue<String, Object> time(Date date) {
        ValueCreator timeModule = ValueCreator.getValueCreator("ballerina/time");
        MapValue<String, Object> zone = timeModule.createRecordValue("TimeZone");
        zone.put("id", "UTC");
        zone.put("offset", 0L);
        MapValue<String, Object> time = timeModule.createRecordValue("Time");
        time.put("time", date.getTime());
        time.put("zone", zone);
        return time;
    }
}
