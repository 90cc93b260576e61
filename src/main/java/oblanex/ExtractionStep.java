package oblanex;

/**
 * The step of extraction a task performs.
 */
public class ExtractionStep {
}
