/*
 * Provider that builds a new ExtractionTask on each get call, pulling one value from each of its
 * four providers and casting it to the type the constructor takes; a provider yielding the wrong
 * type makes get throw ClassCastException.
 */
package oblanex;

import client.PackClient;
import remote.Provider;

public final class ExtractionTaskFactory implements Provider {
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider packsProvider;
    public final Provider stepProvider;

    public ExtractionTaskFactory(Provider configProvider, Provider packsProvider, Provider stepProvider,
            Provider clientProvider) {
        this.configProvider = configProvider;
        this.packsProvider = packsProvider;
        this.stepProvider = stepProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new ExtractionTask((ExtractionConfig) this.configProvider.get(),
            (PackMetadata) this.packsProvider.get(), (ExtractionStep) this.stepProvider.get(),
            (PackClient) this.clientProvider.get());
    }
}
