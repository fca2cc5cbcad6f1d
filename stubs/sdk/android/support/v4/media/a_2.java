// Stand-in for the marker type whose only use is to select one of AdBinding's constructors.
package android.support.v4.media;

public final class a_2 {
}
