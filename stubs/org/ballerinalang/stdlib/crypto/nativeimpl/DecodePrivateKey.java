// Stand-in for the crypto native DecodePrivateKey, written from its caller ballerina.crypto.crypto.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class DecodePrivateKey {

    /**
     * The RSA private key of a PKCS12 key store as a PrivateKey record, or a CryptoError. The store
     * is a KeyStore record {path, password} or a path; the key's password is the given one, else
     * the store's; without an alias the store's first key is taken.
     */
    @SuppressWarnings("unchecked")
    public static Object decodePrivateKey(Strand strand, Object keyStore, Object keyPassword, Object keyAlias) {
        try {
            KeyStore store = KeyStores.load(keyStore, keyPassword);
            String alias = keyAlias != null ? (String) keyAlias : KeyStores.firstAlias(store, true);
            char[] password = (keyPassword != null ? (String) keyPassword : KeyStores.password(keyStore, null)).toCharArray();
            Key key = alias == null ? null : store.getKey(alias, password);
            if (!(key instanceof PrivateKey)) {
                return CryptoNatives.error("No private key under the alias " + alias);
            }
            if (!key.getAlgorithm().equals("RSA")) {
                return CryptoNatives.error("Not an RSA key: " + key.getAlgorithm());
            }
            MapValue<String, Object> record = ValueCreator.getValueCreator("ballerina/crypto").createRecordValue("PrivateKey");
            record.put("algorithm", "RSA");
            CryptoNatives.keep(record, key);
            return record;
        } catch (GeneralSecurityException | IOException e) {
            return CryptoNatives.error(e.getMessage());
        } catch (ErrorValue e) {
            return e;
        }
    }
}
