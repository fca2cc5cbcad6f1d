// Stand-in for a deferred (optional) provider: it gives null until its provider is set once, and
// keeps the handler to call when that happens.
package deferred;

import callbacks.ProviderHandler;
import inject.ValueProvider;

public final class DeferredValue implements ValueProvider {

    public volatile ValueProvider provider = EmptyProvider.INSTANCE;
    public ProviderHandler handler;

    public DeferredValue(ProviderHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
