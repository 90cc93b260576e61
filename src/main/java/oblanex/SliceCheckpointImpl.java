/*
 * Immutable checkpoint for a slice's extraction: status code, file path, offset, remaining bytes
 * and previous chunk number. equals accepts any SliceCheckpoint and compares all five values
 * through its getters, and hashCode mixes the same five, so equal objects hash alike.
 */
package oblanex;

public final class SliceCheckpointImpl extends SliceCheckpoint {
  public final int extractionStatus;
  public final String filePath;
  public final long fileOffset;
  public final long remainingBytes;
  public final int previousChunk;

  public SliceCheckpointImpl(int extractionStatus, String filePath, long fileOffset, long remainingBytes,
      int previousChunk) {
    this.extractionStatus = extractionStatus;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  @Override
  public final int getExtractionStatus() {
    return this.extractionStatus;
  }

  @Override
  public final int getPreviousChunk() {
    return this.previousChunk;
  }

  @Override
  public final long getFileOffset() {
    return this.fileOffset;
  }

  @Override
  public final long getRemainingBytes() {
    return this.remainingBytes;
  }

  @Override
  public final String getFilePath() {
    return this.filePath;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if ((obj instanceof SliceCheckpoint)) {
      SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
      if (this.extractionStatus == sliceCheckpoint.getExtractionStatus()) {
        String path = this.filePath;
        // A null path equals only another null path; the other four fields must match exactly.
        if ((path == null ? sliceCheckpoint.getFilePath() == null : path.equals(sliceCheckpoint.getFilePath()))
            && this.fileOffset == sliceCheckpoint.getFileOffset()
            && this.remainingBytes == sliceCheckpoint.getRemainingBytes()
            && this.previousChunk == sliceCheckpoint.getPreviousChunk()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int status = this.extractionStatus;
    String path = this.filePath;
    int pathHash = path == null ? 0 : path.hashCode();
    long offset = this.fileOffset;
    // Each step XORs in a field and multiplies by 1000003, folding each long to an int by XORing
    // its high and low 32 bits; a null path contributes 0.
    int partial = (((((status ^ 1000003) * 1000003) ^ pathHash) * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003;
    long remaining = this.remainingBytes;
    return ((partial ^ ((int) (remaining ^ (remaining >>> 32)))) * 1000003) ^ this.previousChunk;
  }

  @Override
  public final String toString() {
    int status = this.extractionStatus;
    String path = this.filePath;
    long offset = this.fileOffset;
    long remaining = this.remainingBytes;
    int chunk = this.previousChunk;
    // String.valueOf turns a null path into "null", so its length is 4 and no NullPointerException
    // is thrown.
    int length = String.valueOf(path).length();
    // 157 covers the 95 literal characters plus 11 for each int and 20 for each long at their
    // widest.
    StringBuilder sb = new StringBuilder(length + 157);
    sb.append("SliceCheckpoint{fileExtractionStatus=");
    sb.append(status);
    sb.append(", filePath=");
    sb.append(path);
    sb.append(", fileOffset=");
    sb.append(offset);
    sb.append(", remainingBytes=");
    sb.append(remaining);
    sb.append(", previousChunk=");
    sb.append(chunk);
    sb.append("}");
    return sb.toString();
  }
}
