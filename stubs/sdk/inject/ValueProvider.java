// Stand-in for a deferred-value Provider: a Provider that a DeferredValue hands out once set.
package inject;

public interface ValueProvider extends Provider {
}
