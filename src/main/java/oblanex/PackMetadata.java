package oblanex;

/**
 * What is known of the packs to extract.
 */
public class PackMetadata {
}
