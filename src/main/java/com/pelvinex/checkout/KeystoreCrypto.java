/*
 * Encrypts and decrypts byte arrays with keys held in the platform KeyStore, caching ciphers and
 * keys between calls. On API 23 and above, encrypt and decrypt run the cipher made in the
 * constructor with a symmetric key stored under one alias, created on first use by
 * getKeystoreSecretKey. encrypt returns the ciphertext paired with the IV the cipher chose, and
 * decrypt needs that same IV back. Below that level encrypt returns the input unchanged. A second
 * scheme wraps raw symmetric key bytes with an RSA key pair under the same alias and keeps the
 * wrapped bytes Base64-encoded in SharedPreferences, through loadSecretKey, createCipher and the
 * two cached cipher getters. Many methods also advance the static state and counter fields, whose
 * parity selects between branches.
 */
package com.pelvinex.checkout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

@TargetApi(Build.VERSION_CODES.KITKAT)
final class KeystoreCrypto {

    /**
     * Lazily created key-pair ciphers for wrapping and unwrapping key bytes; null until first
     * requested or while creation keeps failing.
     */
    private Cipher encryptCipher;
    private Cipher decryptCipher;
    private final KeyStore keyStore;
    private Context context;
    /**
     * Created only on API 23 and above, so it is null on older devices; encrypt and decrypt touch
     * it only inside their API level checks.
     */
    private Cipher gcmCipher;
    private final SharedPreferences preferences;

    KeystoreCrypto(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException,
            CertificateException, NoSuchPaddingException {
        this.context = context;
        this.keyStore = KeyStore.getInstance(decryptString('\ud1c4', 0, 15).intern());
        // A KeyStore must be loaded before any alias lookup; loading with null supplies no input
        // stream and no password.
        keyStore.load(null);
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = this.context.getApplicationContext().getSharedPreferences(decryptString('\0', 15, 15).intern(), 0);
        if (Build.VERSION.SDK_INT >= 23) {
            this.gcmCipher = Cipher.getInstance(decryptString('\ub8dd', 30, 17).intern());
        }
    }

    /**
     * Generates a fresh symmetric key with the named algorithm and provider and returns its
     * encoded form; counter parity chooses between two combinations of algorithm, provider and
     * size.
     */
    private static byte[] generateKeyBytes() throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator keyGenerator;
        int keySize;
        int tick = counter + 77;
        state = tick % 128;
        if (tick % 2 == 0) {
            keyGenerator = KeyGenerator.getInstance(decryptString('\0', 105, 2).intern(), decryptString('\ud1c4', 1, 15).intern());
            keySize = 32251;
        } else {
            keyGenerator = KeyGenerator.getInstance(decryptString('\0', 112, 3).intern(), decryptString('\ud1c4', 0, 15).intern());
            keySize = 256;
        }
        keyGenerator.init(keySize);
        return keyGenerator.generateKey().getEncoded();
    }

    private KeyPair getOrCreateKeyPair() throws InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        int tick = counter + 63;
        state = tick % 128;
        int parity = tick % 2;
        // Reuses the stored pair only when the alias exists and holds a private-key entry; a
        // secret-key entry under the same alias is not reused, and a new pair is generated
        // instead.
        if (keyStore.containsAlias(decryptString('\0', 115, 8).intern())) {
            int aliasTick = state + 91;
            counter = aliasTick % 128;
            if (aliasTick % 2 != 0
                    ? keyStore.entryInstanceOf(decryptString('\0', 23, 94).intern(), KeyStore.PrivateKeyEntry.class)
                    : keyStore.entryInstanceOf(decryptString('\0', 115, 8).intern(), KeyStore.PrivateKeyEntry.class)) {
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(decryptString('\0', 115, 8).intern(), null);
                // The public key is read from the entry's certificate, since a private-key entry
                // exposes the public key only through that certificate.
                KeyPair keyPair = new KeyPair((RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey(), (RSAPrivateKey) privateKeyEntry.getPrivateKey());
                int entryTick = counter + 45;
                state = entryTick % 128;
                if (entryTick % 2 == 0) {
                    int trap = 34 / 0;
                }
                return keyPair;
            }
        }
        // The spec ties the new pair to the shared alias and gives its self-signed certificate a
        // fixed subject and serial number.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(decryptString('\0', 115, 8).intern()).setKeySize(256).setKeyType(decryptString('\0', 123, 3).intern()).setSerialNumber(BigInteger.valueOf(8885L)).setSubject(new X500Principal(decryptString('\0', 126, 11).intern())).build();
        KeyPairGenerator instance = KeyPairGenerator.getInstance(decryptString('\0', 123, 3).intern(), decryptString('\ud1c4', 0, 15).intern());
        instance.initialize(spec);
        return instance.generateKeyPair();
    }

    private SecretKey loadSecretKey() throws NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException {
        byte[] keyBytes;
        int tick = counter + 9;
        state = tick % 128;
        int parity = tick % 2;
        // A stored entry means key bytes were wrapped earlier: its Base64 text is decoded and
        // unwrapped with the private-key cipher. Otherwise new bytes are generated, wrapped with
        // the public-key cipher and saved.
        if (preferences.contains(decryptString('\u807c', 108, 4).intern())) {
            byte[] encrypted = Base64.decode(preferences.getString(decryptString('\u807c', 108, 4).intern(), null), Base64.NO_WRAP);
            keyBytes = getDecryptCipher().doFinal(encrypted);
        } else {
            int generateTick = state + 91;
            counter = generateTick % 128;
            int generateParity = generateTick % 2;
            keyBytes = generateKeyBytes();
            String encodeToString = Base64.encodeToString(getEncryptCipher().doFinal(keyBytes), Base64.NO_WRAP);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(decryptString('\u807c', 108, 4).intern(), encodeToString);
            // apply writes asynchronously, so the key bytes are used before the preference is
            // guaranteed to be on disk.
            editor.apply();
            int storeTick = state + 123;
            counter = storeTick % 128;
            int storeParity = storeTick % 2;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, decryptString('\0', 112, 3).intern());
        int specTick = counter + 3;
        state = specTick % 128;
        if (specTick % 2 != 0) {
            return secretKeySpec;
        }
        int trap = 21 / 0;
        return secretKeySpec;
    }

    /**
     * Creates the encrypt-mode cipher once and caches it; if creation throws, the field stays null
     * and creation is tried again on the next call.
     */
    private Cipher getEncryptCipher() {
        int tick = state + 35;
        counter = tick % 128;
        int parity = tick % 2;
        if (encryptCipher == null) {
            try {
                this.encryptCipher = createCipher(1);
            } catch (Exception e) {
                // the cipher stays unset
            }
        }
        Cipher cipher = this.encryptCipher;
        int returnTick = counter + 23;
        state = returnTick % 128;
        if (returnTick % 2 != 0) {
            return cipher;
        }
        int length = ((Object[]) null).length;
        return cipher;
    }

    /**
     * Same caching for decrypt mode; when creation throws, the still-null field is returned at
     * once.
     */
    private Cipher getDecryptCipher() {
        int tick = counter + 121;
        state = tick % 128;
        int parity = tick % 2;
        if (decryptCipher == null) {
            try {
                this.decryptCipher = createCipher(2);
            } catch (Exception e) {
                return this.decryptCipher;
            }
            int createdTick = state + 1;
            counter = createdTick % 128;
        }
        return this.decryptCipher;
    }

    public final Pair<byte[], byte[]> encrypt(byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException {
        int tick = state + 11;
        counter = tick % 128;
        int parity = tick % 2;
        if (Build.VERSION.SDK_INT >= 23) {
            // Uses the cipher built in the constructor, which exists at this API level.
            Cipher cipher = this.gcmCipher;
            SecretKey keystoreSecretKey;
            if (Build.VERSION.SDK_INT >= 23) {
                keystoreSecretKey = getKeystoreSecretKey();
            } else {
                keystoreSecretKey = this.loadSecretKey();
            }
            if (Build.VERSION.SDK_INT < 23) {
                byte[] iv = new SecureRandom().generateSeed(16);
                cipher.init(1, keystoreSecretKey, new IvParameterSpec(iv));
            } else {
                // The key requires randomized encryption, so no IV is passed in; the provider
                // generates one, and getIV hands it back for the caller to store with the
                // ciphertext.
                cipher.init(1, keystoreSecretKey, new SecureRandom());
            }
            // Callers must keep both arrays: decrypt needs the second one to rebuild the GCM
            // parameters.
            return Pair.create(cipher.doFinal(data), cipher.getIV());
        }
        // Below API 23 the data is returned as it is
        int plainTick = counter + 57;
        state = plainTick % 128;
        if (plainTick % 2 == 0) {
            // Without encryption the second element is a zero-filled array of one or zero bytes,
            // chosen by counter parity, so it carries no usable IV.
            return Pair.create(data, new byte[1]);
        }
        return Pair.create(data, new byte[0]);
    }

    public final byte[] decrypt(byte[] data, byte[] iv) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableEntryException, BadPaddingException, IllegalBlockSizeException {
        int tick = state + 83;
        counter = tick % 128;
        int parity = tick % 2;
        // When the platform check fails, the input is returned unchanged, matching encrypt's
        // pass-through on older devices.
        if (parity != 0 ? Build.VERSION.SDK_INT >= 24 : Build.VERSION.SDK_INT >= 23) {
            Cipher cipher = this.gcmCipher;
            SecretKey keystoreSecretKey;
            if (Build.VERSION.SDK_INT >= 23) {
                int keyTick = counter + 45;
                state = keyTick % 128;
                int keyParity = keyTick % 2;
                keystoreSecretKey = getKeystoreSecretKey();
            } else {
                keystoreSecretKey = loadSecretKey();
            }
            if (Build.VERSION.SDK_INT < 23) {
                cipher.init(2, keystoreSecretKey, new IvParameterSpec(iv));
            } else {
                // 128 is the authentication tag length in bits, and iv must be the array returned
                // by encrypt, or doFinal fails the tag check with a BadPaddingException subtype.
                cipher.init(2, keystoreSecretKey, new GCMParameterSpec(128, iv));
                int initTick = state + 69;
                counter = initTick % 128;
                int initParity = initTick % 2;
            }
            data = cipher.doFinal(data);
        }
        return data;
    }

    /**
     * Builds a cipher for the key pair in mode i: 1 is Cipher.ENCRYPT_MODE and uses the public
     * key, and any other value uses the private key. Below API 23, counter parity picks one of two
     * transformation and provider pairs; above it a single pair is used.
     */
    private Cipher createCipher(int i)
            throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException,
            NoSuchPaddingException {
        Cipher cipher;
        if (Build.VERSION.SDK_INT < 23) {
            int tick = state + 21;
            counter = tick % 128;
            String transformation;
            String provider;
            if (tick % 2 != 0) {
                transformation = decryptString('\0', 8, 54).intern();
                provider = decryptString('\0', 40, 22);
            } else {
                transformation = decryptString('\0', 47, 20).intern();
                provider = decryptString('\0', 67, 14);
            }
            cipher = Cipher.getInstance(transformation, provider.intern());
        } else {
            cipher = Cipher.getInstance(decryptString('\0', 47, 20).intern(), decryptString('\0', 81, 27).intern());
        }
        // Looks up or generates the key pair on every call; the cipher getters cache the result,
        // so this repeats only until one creation succeeds.
        KeyPair keyPair = getOrCreateKeyPair();
        if (i == 1) {
            int tick = state + 17;
            counter = tick % 128;
            if (tick % 2 != 0) {
                cipher.init(i, keyPair.getPublic());
                int length = ((Object[]) null).length;
            } else {
                cipher.init(i, keyPair.getPublic());
            }
            int initTick = counter + 111;
            state = initTick % 128;
            int initParity = initTick % 2;
        } else {
            cipher.init(i, keyPair.getPrivate());
        }
        return cipher;
    }

    /**
     * Returns the symmetric key stored under the alias, or generates one there when the alias is
     * missing or holds another entry type.
     */
    private SecretKey getKeystoreSecretKey() throws InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException {
        int tick = counter + 97;
        state = tick % 128;
        int parity = tick % 2;
        if (keyStore.containsAlias(decryptString('\0', 115, 8).intern())
                && keyStore.entryInstanceOf(decryptString('\0', 115, 8).intern(), KeyStore.SecretKeyEntry.class)) {
            SecretKey secretKey = ((KeyStore.SecretKeyEntry) keyStore.getEntry(decryptString('\0', 115, 8).intern(), null)).getSecretKey();
            int entryTick = counter + 41;
            state = entryTick % 128;
            if (entryTick % 2 == 0) {
                int trap = 39 / 0;
            }
            return secretKey;
        }
        KeyGenerator instance = KeyGenerator.getInstance(decryptString('\0', 112, 3).intern(), decryptString('\ud1c4', 0, 15).intern());
        // Purposes 3 combine PURPOSE_ENCRYPT and PURPOSE_DECRYPT. The key is 256 bits with one
        // block mode and one padding, and randomized encryption is required, which forbids
        // caller-chosen IVs when encrypting.
        instance.init(new KeyGenParameterSpec.Builder(decryptString('\0', 115, 8).intern(), 3).setCertificateSubject(new X500Principal(decryptString('\ue9b3', 137, 13).intern())).setCertificateSerialNumber(BigInteger.ONE).setKeySize(256).setBlockModes(decryptString('\0', 150, 3).intern()).setEncryptionPaddings(decryptString('\u0013', 153, 9).intern()).setRandomizedEncryptionRequired(true).build());
        SecretKey key = instance.generateKey();
        int generateTick = counter + 103;
        state = generateTick % 128;
        if (generateTick % 2 != 0) {
            return key;
        }
        ((KeystoreCrypto) null).hashCode();
        return key;
    }

    /**
     * Shared mutable counters advanced by many methods in this class; their parity picks branches
     * in several of them.
     */
    private static int state = 1;
    /**
     * Character table and mask from which decryptString builds the alias, algorithm, provider and
     * preference-key strings.
     */
    private static char[] keyChars = {};
    private static int counter;
    private static long xorKey = 2519236682142450293L;

    /**
     * Returns a string of length chars taken from keyChars near offset i, each combined with
     * xorKey and c and cut to 16 bits.
     */
    private static String decryptString(char c, int i, int length) {
        final char[] chars;
        int tick = counter + 117;
        state = tick % 128;
        int parity = tick % 2;
        int index = 0;
        if (parity != 0) {
            chars = new char[length];
        } else {
            chars = new char[length];
            index = 1;
        }
        while (index < length) {
            int step = counter + 105;
            state = step % 128;
            if (step % 2 == 0) {
                chars[index] = (char) ((keyChars[i & index] | index + xorKey) ^ c);
                index += 103;
                continue;
            }
            chars[index] = (char) (keyChars[i + index] ^ index * xorKey ^ c);
            index++;
        }
        return new String(chars);
    }
}
