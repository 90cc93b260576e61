package oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Map;

/**
 * The states of a set of asset packs and the bytes they need in all.
 */
public abstract class PackStates {
  public abstract long getTotalBytes();

  public abstract Map<String, AssetPackState> getPackStates();
}
