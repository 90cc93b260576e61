package oblanex;

/**
 * Where extraction stands within one slice.
 */
public abstract class SliceCheckpoint {
  public abstract int getExtractionStatus();

  public abstract String getFilePath();

  public abstract long getFileOffset();

  public abstract long getRemainingBytes();

  public abstract int getPreviousChunk();
}
