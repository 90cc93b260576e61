package events;

/**
 * An event of one download session, known by the session id and the pack name.
 */
public class SessionEvent {
  public final int id;
  public final String name;

  public SessionEvent(int id, String name) {
    this.id = id;
    this.name = name;
  }
}
