/* Stand-in for Android's "AndroidKeyStore" JCA provider (Robolectric has none): EC key pairs kept in memory. */
package com.ixtanex.biometric;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AndroidKeyStoreProvider extends Provider {
  /**
   * Keys live only in this map for the run, unlike Android's AndroidKeyStore, which keeps them
   * across process restarts.
   */
  static final Map<String, KeyPair> KEYS = new ConcurrentHashMap<>();

  public AndroidKeyStoreProvider() {
    super("AndroidKeyStore", "1", "in-memory EC keys");
    put("KeyStore.AndroidKeyStore", Store.class.getName());
    put("KeyPairGenerator.EC", Generator.class.getName());
  }

  /**
   * Makes the pair on the spec's curve with the run's first EC generator (Conscrypt under Robolectric,
   * as on Android; this provider is added last) and keeps it under the spec's alias.
   */
  public static final class Generator extends KeyPairGeneratorSpi {
    private KeyGenParameterSpec spec;

    @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
      // Only the spec's alias and algorithm parameters are used later; purposes and
      // user-authentication settings are ignored, so the private key works without the
      // authentication that Android would enforce.
      spec = (KeyGenParameterSpec) params;
    }

    @Override public void initialize(int keysize, SecureRandom random) {
      throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
    }

    @Override public KeyPair generateKeyPair() {
      try {
        KeyPairGenerator ec = KeyPairGenerator.getInstance("EC");
        ec.initialize(spec.getAlgorithmParameterSpec());
        KeyPair pair = ec.generateKeyPair();
        KEYS.put(spec.getKeystoreAlias(), pair);
        return pair;
      } catch (GeneralSecurityException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  /** The private key by alias, and a certificate that only carries the public key. */
  public static final class Store extends KeyStoreSpi {
    @Override public void engineLoad(InputStream stream, char[] password) {}

    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }

    @Override public Key engineGetKey(String alias, char[] password) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : pair.getPrivate();
    }

    @Override public Certificate engineGetCertificate(String alias) {
      KeyPair pair = KEYS.get(alias);
      return pair == null ? null : new Certificate("X.509") {
        @Override public PublicKey getPublicKey() { return pair.getPublic(); }
        // Gives no encoding, unlike the certificate from Android's AndroidKeyStore, whose
        // getEncoded returns its bytes.
        @Override public byte[] getEncoded() { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key) { throw new UnsupportedOperationException(); }
        @Override public void verify(PublicKey key, String sigProvider) { throw new UnsupportedOperationException(); }
        @Override public String toString() { return "public key of " + alias; }
      };
    }

    // The rest of KeyStoreSpi, which BiometricModule does not use.
    @Override public Enumeration<String> engineAliases() { throw new UnsupportedOperationException(); }
    @Override public int engineSize() { throw new UnsupportedOperationException(); }
    @Override public boolean engineIsKeyEntry(String alias) { throw new UnsupportedOperationException(); }
    @Override public boolean engineIsCertificateEntry(String alias) { throw new UnsupportedOperationException(); }
    /**
     * Throws, where Android's AndroidKeyStore deletes the entry for the alias.
     */
    @Override public void engineDeleteEntry(String alias) { throw new UnsupportedOperationException(); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { throw new UnsupportedOperationException(); }
    @Override public Date engineGetCreationDate(String alias) { throw new UnsupportedOperationException(); }
    @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { throw new UnsupportedOperationException(); }
    @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { throw new UnsupportedOperationException(); }
    @Override public void engineSetCertificateEntry(String a, Certificate c) { throw new UnsupportedOperationException(); }
    @Override public String engineGetCertificateAlias(Certificate c) { throw new UnsupportedOperationException(); }
    @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
  }
}
