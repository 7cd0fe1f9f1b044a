/*
 * Supplies HLS data sources by delegating to a wrapped factory, ignoring the key index, so each
 * call returns a plain upstream source.
 */
package app.crypto;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DecryptingSourceFactory implements HlsDataSourceFactory {

  private final DataSource.Factory upstreamFactory;

  public DecryptingSourceFactory(DataSource.Factory dataSourceFactory) {
    this.upstreamFactory = dataSourceFactory;
  }

  @Override
  public DataSource createDataSource(int keyIndex) {
    return upstreamFactory.createDataSource();
  }
}
