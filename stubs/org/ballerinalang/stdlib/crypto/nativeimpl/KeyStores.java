// Helper of the crypto native stand-ins: PKCS12 key and trust stores.
package org.ballerinalang.stdlib.crypto.nativeimpl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;

import org.ballerinalang.jvm.values.MapValue;

/**
 * A store is a KeyStore or TrustStore record {path, password}, or its path with the password
 * given beside it.
 */
final class KeyStores {

    private KeyStores() {
    }

    static String path(Object store) {
        return store instanceof MapValue ? (String) ((MapValue<?, ?>) store).get("path") : (String) store;
    }

    static String password(Object store, Object password) {
        if (store instanceof MapValue) {
            return (String) ((MapValue<?, ?>) store).get("password");
        }
        return password == null ? "" : (String) password;
    }

    static KeyStore load(Object store, Object password) throws GeneralSecurityException, IOException {
        if (store == null) {
            throw CryptoNatives.error("No key store given");
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(path(store)))) {
            keyStore.load(in, password(store, password).toCharArray());
        }
        return keyStore;
    }

    /** The first alias of a key entry (or of a certificate entry), or null. */
    static String firstAlias(KeyStore store, boolean key) throws GeneralSecurityException {
        for (String alias : Collections.list(store.aliases())) {
            if (key ? store.isKeyEntry(alias) : store.getCertificate(alias) != null) {
                return alias;
            }
        }
        return null;
    }
}
