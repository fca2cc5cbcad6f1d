// Stand-in for a dependency-injection Provider: gives an instance on each call.
package inject;

public interface Provider {

    Object get();
}
