/*
 * Each call runs its callback on the caller's thread before returning, and packageName and options
 * are never read. cancelDownloads marks known packs CANCELED, keeping their byte counts, and skips
 * unknown names. syncPacks returns every held pack whatever is installed.
 */
package playstore;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oblanex.AssetPackServiceClient;
import oblanex.CancelDownloadsCallback;
import oblanex.ChunkTransferredCallback;
import oblanex.SyncPacksCallback;
import remote.AssetPackService;

/**
 * Stand-in for the Play Store's asset-pack service (the host, which can't be had here): it holds
 * the pack states it was given and answers the three calls through their callbacks.
 */
public final class LocalAssetPackService implements AssetPackService {
  public static final int CANCELED = 6;
  public final Map<String, AssetPackState> packs = new LinkedHashMap<>();
  public final List<Bundle> chunks = new ArrayList<>();
  /** False once the service process is gone: every call then throws. */
  public boolean connected = true;

  public LocalAssetPackService(AssetPackState... states) {
    for (AssetPackState state : states) {
      packs.put(state.name(), state);
    }
  }

  @Override
  public void cancelDownloads(String packageName, List<Bundle> modules, Bundle options,
      CancelDownloadsCallback callback) throws RemoteException {
    checkConnected();
    Map<String, AssetPackState> cancelled = new LinkedHashMap<>();
    for (Bundle module : modules) {
      AssetPackState state = packs.get(module.getString("module_name"));
      if (state != null) {
        state = new AssetPackState(state.name(), CANCELED, state.bytesDownloaded(), state.totalBytesToDownload());
        packs.put(state.name(), state);
        cancelled.put(state.name(), state);
      }
    }
    callback.onCancelDownloads(reply(cancelled));
  }

  @Override
  public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options,
      ChunkTransferredCallback callback) throws RemoteException {
    checkConnected();
    if (!packs.containsKey(chunk.getString("module_name"))) {
      Bundle error = new Bundle();
      error.putInt("error_code", -2);
      callback.onError(error);
      return;
    }
    chunks.add(chunk);
    callback.onChunkTransferred(new Bundle());
  }

  @Override
  public void syncPacks(String packageName, List<Bundle> installed, SyncPacksCallback callback)
      throws RemoteException {
    checkConnected();
    callback.onSyncPacks(reply(packs));
  }

  private void checkConnected() throws RemoteException {
    if (!connected) {
      throw new DeadObjectException();
    }
  }

  private static Bundle reply(Map<String, AssetPackState> states) {
    long total = 0;
    for (AssetPackState state : states.values()) {
      total += state.totalBytesToDownload();
    }
    Bundle reply = new Bundle();
    reply.putParcelableArrayList("packs", AssetPackServiceClient.toBundles(states));
    reply.putLong("total_bytes_to_download", total);
    return reply;
  }
}
