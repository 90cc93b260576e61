/*
 * Groups the config, pack metadata, step and pack client that one extraction run uses; all four
 * are final, so they are fixed at construction.
 */
package oblanex;

import client.PackClient;

/**
 * One extraction run, holding what it extracts with.
 */
public final class ExtractionTask {
  public final ExtractionConfig config;
  public final PackMetadata packs;
  public final ExtractionStep step;
  public final PackClient client;

  public ExtractionTask(ExtractionConfig config, PackMetadata packs, ExtractionStep step, PackClient client) {
    this.config = config;
    this.packs = packs;
    this.step = step;
    this.client = client;
  }
}
