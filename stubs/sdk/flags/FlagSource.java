// Stand-in for a Play services flag interface: the source of one flag's current value.
package flags;

public interface FlagSource {

    Object getValue();
}
