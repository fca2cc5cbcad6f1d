// Stand-in for the handler a deferred value calls when its provider becomes available.
package callbacks;

import inject.ValueProvider;

public interface ProviderHandler {

    void handle(ValueProvider provider);
}
