// Stand-in for the name AdBinding gives Retrofit's Converter: an alias, so that its Gson body
// reader is a real Retrofit converter.
package core;

import retrofit2.Converter;

@SuppressWarnings("rawtypes")
public interface JsonReader extends Converter {
}
