/*
 * Session event carrying where a slice sits: its number, byte offset, id and module name, with the
 * event id and name passed to SessionEvent.
 */
package oblanex;

import events.SessionEvent;

public final class SliceInfo extends SessionEvent {
  public final int sliceNumber;
  public final long sliceOffset;
  public final String sliceId;
  public final String moduleName;

  public SliceInfo(int id, String name, int sliceNumber, long sliceOffset, String sliceId, String moduleName) {
    super(id, name);
    this.sliceNumber = sliceNumber;
    this.sliceOffset = sliceOffset;
    this.sliceId = sliceId;
    this.moduleName = moduleName;
  }
}
