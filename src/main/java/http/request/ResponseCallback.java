package http.request;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives the answer of an HttpTask. A 2xx body reaches onSuccess as T: the text itself when T is
 * String (or not given), else T read from the JSON body. Everything else reaches onFailure with the
 * HTTP code, or -1 when no answer came.
 */
public abstract class ResponseCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onFailure(int code, String message);

    @SuppressWarnings("unchecked")
    void deliver(String body) {
        // Only the direct superclass is read. When it is not parameterized, the body is passed on
        // as String.
        Type superclass = getClass().getGenericSuperclass();
        Type type = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        T result;
        try {
            // Gson gives null for an empty body, so onSuccess can receive null.
            result = type == String.class ? (T) body : new Gson().fromJson(body, type);
        } catch (JsonParseException e) {
            // A body that isn't valid JSON for T is reported with -1, the same code as no answer.
            onFailure(-1, e.getMessage());
            return;
        }
        onSuccess(result);
    }
}
