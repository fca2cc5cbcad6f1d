// Stand-in for a Play services flag registry: it holds the process's flag set.
package flags;

public final class FlagRegistry {

    public static final FlagHolder holder = new FlagHolder();

    private FlagRegistry() {
    }
}
