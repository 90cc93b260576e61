package client;

/**
 * The client an extraction task reports to.
 */
public class PackClient {
}
