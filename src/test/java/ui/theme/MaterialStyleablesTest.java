/*
 * Exercises each role MaterialStyleables takes on for the libraries it plugs into: a number reader
 * over Lottie's JSON reader, a Gson set constructor, a locale tag, a messaging-reply parser, a
 * flag value, Kotlin's lateinit error and a Glide GIF encoder. The GIF part builds a real drawable
 * from a tiny image so that encode can be checked end to end.
 */
package ui.theme;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.UnitTransformation;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Locale;

import kotlin.UninitializedPropertyAccessException;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialStyleablesTest {

    /**
     * A complete one-frame GIF that the decoder reads and that encode must write back byte for
     * byte.
     */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, -1, -1, -1, 0, 0, 0,
            ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';'};

    @Test
    public void libraryRolesWork() throws Exception {
        MaterialStyleables styleables = new MaterialStyleables();
        assertNotEquals(0, MaterialStyleables.APP_BAR_LAYOUT_PARAMS[0]);
        // 2.5 times 3 is 7.5, expected as 8, and -2.5 below is expected as -2, so halves round
        // toward positive infinity; for an array only the first number counts.
        assertEquals(8, styleables.scaleSize(JsonReader.of(new Buffer().writeUtf8("2.5")), 3));
        assertEquals(-2, styleables.scaleSize(JsonReader.of(new Buffer().writeUtf8("[-2.5, 9]")), 1));
        assertTrue(styleables.construct() instanceof LinkedHashSet);
        Locale locale = Locale.getDefault();
        // The legacy code "iw" is expected to come back as "he"; the default locale is restored
        // right after so later tests keep their own.
        Locale.setDefault(new Locale("iw", "IL"));
        assertEquals("he", styleables.getLanguageTag());
        Locale.setDefault(locale);
        Bundle reply = new Bundle();
        reply.putString("google.messenger", "m");
        assertNull(styleables.parseBundle(reply).getResult());
        assertEquals(Boolean.FALSE, styleables.getValue());
        try {
            MaterialStyleables.throwUninitialized("name");
            fail();
        } catch (UninitializedPropertyAccessException e) {
            assertEquals("lateinit property name has not been initialized", e.getMessage());
        }

        StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
        decoder.read(GIF);
        GifDrawable gif = new GifDrawable(RuntimeEnvironment.getApplication(), decoder, UnitTransformation.get(), 1, 1,
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        File file = File.createTempFile("gif", ".gif");
        assertEquals(EncodeStrategy.SOURCE, styleables.getEncodeStrategy(new Options()));
        // With the SOURCE strategy the file must hold the decoder's original bytes unchanged.
        assertTrue(styleables.encode(new SimpleResource<>(gif), file, new Options()));
        assertArrayEquals(GIF, Files.readAllBytes(file.toPath()));
        // The parent of this path is a file, so writing fails, and encode reports that as false
        // rather than throwing.
        assertFalse(styleables.encode(new SimpleResource<>(gif), new File(file, "not-a-dir/x.gif"), new Options()));
    }
}
