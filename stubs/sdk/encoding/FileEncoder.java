// Stand-in for the name MaterialStyleables gives Glide's ResourceEncoder: an alias, so that its GIF
// encoder is a real Glide encoder.
package encoding;

import com.bumptech.glide.load.ResourceEncoder;

@SuppressWarnings("rawtypes")
public interface FileEncoder extends ResourceEncoder {
}
