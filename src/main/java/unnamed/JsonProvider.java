/*
 * On each get, parses the json string of the current NetworkResponse into a new JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonProvider implements ObjectProvider {
    public final Provider2<NetworkResponse> responseProvider;

    public JsonProvider(Provider2<NetworkResponse> provider) {
        responseProvider = provider;
    }

    @Override
    public final Object get(){
        NetworkResponse response = responseProvider.get();
        JSONObject json2;
        try {
            json2 = new JSONObject(response.json);
        } catch (JSONException unused) {
            json2 = null;
        }
        return json2;
    }
}
