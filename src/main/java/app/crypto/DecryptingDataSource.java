/*
 * Wraps another ExoPlayer data source so that the bytes read through it are decrypted with AES in
 * CBC mode with PKCS7 padding, using a key and IV fixed at construction. open builds and
 * initialises a fresh cipher, wraps the upstream in a DataSourceInputStream and a
 * CipherInputStream, then opens the upstream; read pulls plaintext from that stream; close drops
 * the stream and closes the upstream. The length is reported as unknown because padding makes the
 * plaintext size differ from the ciphertext size.
 */
package app.crypto;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class DecryptingDataSource implements DataSource {

  private final DataSource upstream;
  private final byte[] key;
  private final byte[] iv;

  private CipherInputStream cipherStream;

  public DecryptingDataSource(DataSource upstream, byte[] key, byte[] iv) {
    this.upstream = upstream;
    this.key = key;
    this.iv = iv;
  }

  @Override
  public final void addTransferListener(TransferListener transferListener) {
    upstream.addTransferListener(transferListener);
  }

  @Override
  public final long open(DataSpec dataSpec) throws IOException {
    Cipher cipher;
    try {
      // Checked algorithm and padding exceptions are rethrown unchecked, so an unsupported
      // transformation fails open with a RuntimeException rather than an IOException.
      cipher = createCipher();
    } catch (NoSuchAlgorithmException | NoSuchPaddingException ex) {
      throw new RuntimeException(ex);
    }
    SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    IvParameterSpec initializationVector = new IvParameterSpec(iv);
    try {
      cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, initializationVector);
    } catch (InvalidKeyException | InvalidAlgorithmParameterException ex) {
      throw new RuntimeException(ex);
    }

    DataSourceInputStream dataSourceInputStream = new DataSourceInputStream(upstream, dataSpec);
    cipherStream = new CipherInputStream(dataSourceInputStream, cipher);
    // Opening the upstream here makes open-time failures surface from open itself instead of from
    // the first read.
    dataSourceInputStream.open();

    // An unset length makes the player keep reading until read reports end of input.
    return C.LENGTH_UNSET;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws IOException {
    Assertions.checkNotNull(cipherStream);
    int read = cipherStream.read(buffer, offset, readLength);
    // CipherInputStream signals the end with -1, which is translated into ExoPlayer's end-of-input
    // constant.
    return (read >= 0) ? read : C.RESULT_END_OF_INPUT;
  }

  @Override
  public final Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public final Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  @Override
  public void close() throws IOException {
    // Only acts after a successful open; clearing cipherStream makes a later read fail its
    // not-null check and a second close a no-op.
    if (cipherStream != null) {
      cipherStream = null;
      upstream.close();
    }
  }

  /**
   * The transformation this returns must accept the AES key spec and IvParameterSpec that open
   * passes to init.
   */
  protected Cipher createCipher() throws NoSuchAlgorithmException, NoSuchPaddingException {
    return Cipher.getInstance("AES/CBC/PKCS7Padding");
  }
}
