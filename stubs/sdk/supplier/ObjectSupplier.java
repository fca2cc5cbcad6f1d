// Stand-in for a Play services supplier of the device's language tag.
package supplier;

public interface ObjectSupplier {

    String getLanguageTag();
}
