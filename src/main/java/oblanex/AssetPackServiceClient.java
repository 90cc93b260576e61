package oblanex;

import android.os.Bundle;
import android.util.Log;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import remote.AssetPackService;
import tasks.TaskCompletion;

/**
 * The app's side of the asset-pack service: the connection, the package it speaks for, and the
 * bundles that carry pack states both ways.
 */
public final class AssetPackServiceClient {
  public static final Logger logger = new Logger();
  public final Connection connection;
  public final String packageName;

  public AssetPackServiceClient(String packageName, AssetPackService service) {
    this.packageName = packageName;
    this.connection = new Connection(service);
  }

  /** No option is set by default. */
  public static Bundle defaultOptions() {
    return new Bundle();
  }

  /** One bundle a pack, with its name, status and byte counts. */
  public static ArrayList<Bundle> toBundles(Map<String, AssetPackState> packStates) {
    ArrayList<Bundle> bundles = new ArrayList<>(packStates.size());
    for (AssetPackState state : packStates.values()) {
      Bundle bundle = new Bundle();
      bundle.putString("module_name", state.name());
      bundle.putInt("status", state.status());
      bundle.putLong("bytes_downloaded", state.bytesDownloaded());
      bundle.putLong("total_bytes_to_download", state.totalBytesToDownload());
      bundles.add(bundle);
    }
    return bundles;
  }

  /** Reads a reply of the service: its "packs" bundles and the total bytes. */
  public static AssetPackStatesImpl toPackStates(Bundle reply) {
    HashMap<String, AssetPackState> states = new HashMap<>();
    for (Bundle pack : reply.<Bundle>getParcelableArrayList("packs")) {
      String name = pack.getString("module_name");
      states.put(name, new AssetPackState(name, pack.getInt("status"), pack.getLong("bytes_downloaded"),
          pack.getLong("total_bytes_to_download")));
    }
    return new AssetPackStatesImpl(reply.getLong("total_bytes_to_download"), states);
  }

  /** Fails the task with the service's error code. */
  public static void fail(TaskCompletion completion, Bundle error) {
    completion.fail(new RuntimeException("Asset pack error " + error.getInt("error_code")));
  }

  /** The bound service. */
  public static final class Connection {
    public final AssetPackService service;

    Connection(AssetPackService service) {
      this.service = service;
    }
  }

  /** Writes formatted errors to the log. */
  public static final class Logger {
    public void error(Throwable throwable, String format, Object... args) {
      Log.e("AssetPackService", String.format(Locale.US, format, args), throwable);
    }
  }
}
