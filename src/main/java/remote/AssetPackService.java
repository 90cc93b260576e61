/*
 * Declares the three calls made on the asset-pack service. Each names the calling package, answers
 * through its own typed callback and may throw RemoteException.
 */
package remote;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

import oblanex.CancelDownloadsCallback;
import oblanex.ChunkTransferredCallback;
import oblanex.SyncPacksCallback;

/**
 * The store's asset-pack service; each call answers through the callback it is given.
 */
public interface AssetPackService {
  void cancelDownloads(String packageName, List<Bundle> modules, Bundle options, CancelDownloadsCallback callback)
      throws RemoteException;

  void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ChunkTransferredCallback callback)
      throws RemoteException;

  /**
   * Unlike the other two calls, this one takes no options bundle.
   */
  void syncPacks(String packageName, List<Bundle> packs, SyncPacksCallback callback) throws RemoteException;
}
