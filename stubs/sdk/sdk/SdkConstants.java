// Stand-in for the Play services client's constants: the version code of this client library.
package sdk;

public final class SdkConstants {

    public static final int CODE = 1;

    private SdkConstants() {
    }
}
