// Stand-in for the name MaterialStyleables gives Gson's ObjectConstructor: an alias, so that its
// set constructor is a real Gson constructor.
package factory;

import com.google.gson.internal.ObjectConstructor;

@SuppressWarnings("rawtypes")
public interface InstanceFactory extends ObjectConstructor {
}
