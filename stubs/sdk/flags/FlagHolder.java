// Stand-in for a Play services flag holder: the set of flags that FlagRegistry keeps. Callers only
// read it (to load the flag classes) before they read a flag's value.
package flags;

public final class FlagHolder {
}
