/*
 * Opens two key stores: a file-backed one in the app's files directory, using the package name as
 * its password, and the platform's AndroidKeyStore.
 */
package app.crypto;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.security.KeyStore;

public class KeyStoreWrapper {
    public final File storeFile;
    public final char[] password;

    public KeyStoreWrapper(Context context) {
        this.storeFile = new File(context.getFilesDir(), "keystore.bks");
        this.password = context.getPackageName().toCharArray();
    }

    public KeyStore fileKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // When the file is missing, an empty store is initialized in memory instead; nothing is
        // written to disk here.
        if (storeFile.exists()) {
            try (FileInputStream in = new FileInputStream(storeFile)) {
                keyStore.load(in, password);
            }
        } else {
            keyStore.load(null, password);
        }
        return keyStore;
    }

    public KeyStore androidKeyStore() throws Exception {
        // AndroidKeyStore has to be loaded with null before its entries can be read.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        return keyStore;
    }
}
