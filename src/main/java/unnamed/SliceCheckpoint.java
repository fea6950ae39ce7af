/*
 * Value object for a slice checkpoint with five public mutable fields. equals, hashCode and
 * toString all cover the same five fields, so two checkpoints with equal fields are
 * interchangeable as map keys. Changing a field while an instance sits in a hash-based collection
 * changes its hash.
 */
package unnamed;

import androidx.annotation.Nullable;

/** A slice checkpoint. */
public final class SliceCheckpoint {
  public int status;
  @Nullable public String filePath;
  public long fileOffset;
  public long remainingBytes;
  public int previousChunk;

  public SliceCheckpoint() {
  }

  public SliceCheckpoint(
      int status, @Nullable String filePath, long fileOffset, long remainingBytes, int previousChunk) {
    this();
    this.status = status;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  public int getStatus(){
    return status;
  }

  @Nullable
  public String getFilePath(){
    return filePath;
  }

  public long getFileOffset(){
    return fileOffset;
  }

  public long getRemainingBytes(){
    return remainingBytes;
  }

  public int getPreviousChunk(){
    return previousChunk;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof SliceCheckpoint) {
      SliceCheckpoint other = (SliceCheckpoint) obj;
      // filePath is compared null-safely, so two checkpoints with null paths and equal numbers are
      // equal.
      return status == other.getStatus()
          && (filePath == null ? other.getFilePath() == null : filePath.equals(other.getFilePath()))
          && fileOffset == other.getFileOffset()
          && remainingBytes == other.getRemainingBytes()
          && previousChunk == other.getPreviousChunk();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into the hash with multiplier 1000003. Each long is reduced to an int by
    // XOR-ing its high and low halves, as Long.hashCode does. Example: a fileOffset of 1L<<32
    // contributes 1.
    return ((((((((status ^ 1000003) * 1000003)
        ^ (filePath == null ? 0 : filePath.hashCode())) * 1000003)
        ^ ((int)(fileOffset ^ (fileOffset >>> 32)))) * 1000003)
        ^ ((int)(remainingBytes ^ (remainingBytes >>> 32)))) * 1000003)
        ^ previousChunk;
  }

  @Override
  public String toString() {
    int _status = status;
    String _filePath = filePath;
    long _fileOffset = fileOffset;
    long _remainingBytes = remainingBytes;
    int _previousChunk = previousChunk;
    StringBuilder b =
        new StringBuilder(157 + String.valueOf(_filePath).length());
    // The status field is printed under the label fileExtractionStatus.
    b.append("SliceCheckpoint{fileExtractionStatus=")
        .append(_status)
        .append(", filePath=")
        .append(_filePath)
        .append(", fileOffset=")
        .append(_fileOffset)
        .append(", remainingBytes=")
        .append(_remainingBytes)
        .append(", previousChunk=")
        .append(_previousChunk)
        .append("}");
    return b.toString();
  }
}
