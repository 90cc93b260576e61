package oblanex;

/**
 * The settings an extraction task runs with.
 */
public class ExtractionConfig {
}
