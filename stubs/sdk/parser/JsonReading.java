// Stand-in for the part of Lottie's package-private JsonUtils that reads a number: a plain number,
// or the first number of an array whose other values are skipped.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import json.JsonFormatException;

public final class JsonReading {

    private JsonReading() {
    }

    public static float readFloat(JsonReader reader) throws JsonFormatException {
        try {
            JsonReader.Token token = reader.peek();
            switch (token) {
                case NUMBER:
                    return (float) reader.nextDouble();
                case BEGIN_ARRAY:
                    reader.beginArray();
                    float value = (float) reader.nextDouble();
                    while (reader.hasNext()) {
                        reader.skipValue();
                    }
                    reader.endArray();
                    return value;
                default:
                    // Lottie throws IllegalArgumentException here, not this stub's
                    // JsonFormatException.
                    throw new JsonFormatException("Unknown value for token of type " + token);
            }
        } catch (JsonFormatException e) {
            throw e;
        } catch (IOException e) {
            throw new JsonFormatException("Unreadable number at " + reader.getPath(), e);
        }
    }
}
