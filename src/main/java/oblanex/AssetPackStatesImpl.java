/*
 * Immutable value holding a total byte count and a map of pack states, exposed through the
 * PackStates getters; equals and hashCode use only those two values, so an instance can equal any
 * other PackStates implementation with the same values.
 */
package oblanex;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.HashMap;
import java.util.Map;

public final class AssetPackStatesImpl extends PackStates {
  public final long totalBytes;
  public final Map packStates;

  @Override
  public final String toString() {
    long total = totalBytes;
    String states = packStates.toString();
    // Capacity 61 covers the 41 literal characters plus up to 20 for the signed long, so only the
    // map's text length varies.
    StringBuilder sb = new StringBuilder(states.length() + 61);
    sb.append("AssetPackStates{totalBytes=");
    sb.append(total);
    sb.append(", packStates=");
    sb.append(states);
    sb.append("}");
    return sb.toString();
  }

  public AssetPackStatesImpl(long totalBytes, HashMap packStates) {
    this.totalBytes = totalBytes;
    this.packStates = packStates;
  }

  @Override
  public final Map<String, AssetPackState> getPackStates() {
    return this.packStates;
  }

  @Override
  public final long getTotalBytes() {
    return this.totalBytes;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if ((obj instanceof PackStates)) {
      PackStates states = (PackStates) obj;
      return this.totalBytes == states.getTotalBytes()
          && this.packStates.equals(states.getPackStates());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long total = this.totalBytes;
    // The long is folded to an int by XORing its high and low halves, e.g. 1L<<32 folds to 1, then
    // mixed with the map's hash.
    return ((((int) (total ^ (total >>> 32))) ^ 1000003) * 1000003) ^ this.packStates.hashCode();
  }
}
