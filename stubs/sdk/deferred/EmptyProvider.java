// Stand-in for the provider a deferred value holds until a real one is set: it gives null.
package deferred;

import inject.ValueProvider;

public final class EmptyProvider implements ValueProvider {

    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public Object get() {
        return null;
    }
}
