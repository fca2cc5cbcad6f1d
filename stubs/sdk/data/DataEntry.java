// Stand-in for a Play services data entry type; callers only pass it to a constructor.
package data;

public final class DataEntry {
}
