// Stand-in for Lottie's package-private ValueParser: reads one value of a type from JSON, scaled.
package parser;

import com.airbnb.lottie.parser.moshi.JsonReader;

import json.JsonFormatException;

public interface JsonValueParser {

    Object scaleSize(JsonReader reader, float scale) throws JsonFormatException;
}
