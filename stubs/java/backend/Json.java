// Stand-in for the app's backend server: JSON in and out, on Gson.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Json {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An object from name, value pairs: obj("id", 1, "name", "a"). */
    public static JsonObject obj(Object... namesAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add((String) namesAndValues[i], GSON.toJsonTree(namesAndValues[i + 1]));
        }
        return object;
    }

    /** An array of rows, or {} for none (the screens read {} as an empty list). */
    public static JsonElement rows(JsonArray rows) {
        return rows.size() == 0 ? new JsonObject() : rows;
    }
}
