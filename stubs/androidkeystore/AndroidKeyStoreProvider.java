// Stand-in for the device's "AndroidKeyStore" JCA provider (the Android Keystore system), which the
// Robolectric host does not have. It gives what androidx.security (MasterKeys,
// EncryptedSharedPreferences), Tink's Android keystore client and app.crypto use: KeyStore
// "AndroidKeyStore" and KeyGenerator "AES" initialised with a KeyGenParameterSpec, which stores the
// new key under the spec's alias. Keys are plain AES keys kept in memory for the JVM's lifetime;
// ciphers come from the JDK's own providers. The app never installs it (a device has the real
// one): the host harness calls install().
package androidkeystore;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "Stand-in for the Android Keystore provider");
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null));
        putService(new Service(this, "KeyGenerator", "AES", AesGenerator.class.getName(), null, null));
    }

    /**
     * Adds the provider to java.security.Security unless one named "AndroidKeyStore" is there.
     * Called from inside a Robolectric sandbox, this copy of the class belongs to the sandbox's
     * class loader; the call is handed to the copy of the loader the sandbox was made from, so the
     * JVM-wide provider and its keys are shared by every sandbox and need no sandbox class.
     */
    public static synchronized void install() {
        if (Security.getProvider("AndroidKeyStore") != null) return;
        ClassLoader own = AndroidKeyStoreProvider.class.getClassLoader();
        ClassLoader parent = own == null ? null : own.getParent();
        if (parent != null) {
            try {
                Class<?> outer = Class.forName(AndroidKeyStoreProvider.class.getName(), true, parent);
                outer.getMethod("install").invoke(null);
                return;
            } catch (ClassNotFoundException e) {
                // This copy is the outermost one: it registers itself.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    public static final class Store extends java.security.KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }

        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam) {
            SecretKey key = KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }

        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            throw new KeyStoreException("not supported by the stand-in");
        }

        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("not supported by the stand-in");
        }

        @Override public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("not supported by the stand-in");
        }

        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(new ArrayList<>(KEYS.keySet())); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        private int keySize;

        /**
         * Takes an android.security.keystore.KeyGenParameterSpec, read by reflection: it comes from
         * the sandbox's class loader, not from this one.
         */
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            try {
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                keySize = size == -1 ? 128 : size;
            } catch (ReflectiveOperationException | NullPointerException e) {
                throw new InvalidAlgorithmParameterException("KeyGenParameterSpec required", e);
            }
        }

        @Override protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("Cannot initialize without a KeyGenParameterSpec parameter");
        }

        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[keySize / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }
}
