/*
 * Media3 factory that hands out file-reading data sources which decrypt as they read, all sharing
 * the factory's one Cipher, key and IV. open() re-initialises that cipher for decryption, wraps
 * the file in a CipherInputStream, and reaches the requested position by decrypting and discarding
 * bytes. read() passes through to that stream and close() releases it; response headers are always
 * empty.
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Data source factory of the download player: the stored files are AES/CTR encrypted and are
 * decrypted while they are read.
 */
public final class Nc implements DataSource.Factory {
    /**
     * One Cipher serves every source from this factory and each open() re-initialises it, so two
     * sources must not read at the same time.
     */
    public final Cipher cipher;
    public final SecretKeySpec key;
    public final IvParameterSpec iv;

    public Nc(Cipher cipher, SecretKeySpec key, IvParameterSpec iv, TransferListener listener, int kind) {
        this.cipher = cipher;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public DataSource createDataSource() {
        return new EncryptedFileSource(this);
    }

    public static final class EncryptedFileSource implements DataSource {
        public final Nc factory;
        public InputStream stream;
        public Uri uri;

        public EncryptedFileSource(Nc factory) {
            this.factory = factory;
        }

        @Override
        public void addTransferListener(TransferListener transferListener) {
        }

        @Override
        public long open(DataSpec dataSpec) throws IOException {
            this.uri = dataSpec.uri;
            File file = new File(dataSpec.uri.getPath());
            try {
                // Initialising on every open restarts decryption at the file's first byte, which
                // the skip loop below depends on.
                this.factory.cipher.init(Cipher.DECRYPT_MODE, this.factory.key, this.factory.iv);
            } catch (Exception e) {
                throw new IOException(e);
            }
            this.stream = new CipherInputStream(new FileInputStream(file), this.factory.cipher);
            // Decrypted bytes can't be reached by seeking the file, so the stream is read and
            // discarded: position 10000 reads 4096, 4096, then 1808 bytes. The loop stops early at
            // end of file.
            byte[] skipBuffer = new byte[4096];
            long toSkip = dataSpec.position;
            while (toSkip > 0) {
                int read = this.stream.read(skipBuffer, 0, (int) Math.min(skipBuffer.length, toSkip));
                if (read < 0) {
                    break;
                }
                toSkip -= read;
            }
            // An unset length means reading to the end: a 50000-byte file opened at 10000 reports
            // 40000, counting on decrypted and stored sizes being equal.
            return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : file.length() - dataSpec.position;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws IOException {
            // A zero-length read must return 0, not end of input.
            if (length == 0) {
                return 0;
            }
            int read = this.stream.read(buffer, offset, length);
            return read < 0 ? C.RESULT_END_OF_INPUT : read;
        }

        @Override
        public Uri getUri() {
            return this.uri;
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public void close() throws IOException {
            // Nulling the stream makes a second close() a no-op.
            if (this.stream != null) {
                this.stream.close();
                this.stream = null;
            }
        }
    }
}
