package remote;

/**
 * Supplies a value each time it is asked.
 */
public interface Provider {
  Object get();
}
