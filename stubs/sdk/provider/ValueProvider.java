// Stand-in for a Play services value provider interface: something that gives a value on request.
package provider;

public interface ValueProvider {

    Object getValue();
}
