package app.network.api;

import com.bravobex.data.BaseModel;
import com.bravobex.person.app.MyApplication;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collection;
import java.util.Map;

import app.common.AppPreferences;
import app.gson.adapter.GsonProvider;
import app.toast.ToastUtil;

/**
 * Response callback of the request helper: the root of the app's callback classes. An answer with
 * code 200 and data goes to onSuccess(data), onSuccess(), onComplete() and onComplete2(); one with
 * no data (null, or an empty list or text) goes to onEmpty(); any other code goes to onError and
 * onError2 with an ApiException whose message is the code, and 403 (sign-in no longer valid)
 * calls logout() first. Subclasses override the hooks they need; the answer's data is in data, the
 * row total of a paged answer in state.
 */
public abstract class HttpListener<T> {
    public static final Gson GSON = GsonProvider.getGson();

    public T data;
    public Object tag;
    public boolean silent;
    private boolean answered;
    public boolean hasLoaded;
    /** The row total of a paged answer (the envelope's "total"). */
    public int state;

    /** A silent request shows no error message. */
    public HttpListener<T> setSilent(boolean silent) {
        this.silent = silent;
        return this;
    }

    /** The answer's rows come grouped (by date); set by the lists that read them so. */
    public boolean needGroup;

    public HttpListener<T> setNeedGroup(boolean needGroup) {
        this.needGroup = needGroup;
        return this;
    }

    public HttpListener<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void onStart() {
    }

    /** Paged answers carry their list in rows; it is moved to data. */
    public void fillDataFromRows(BaseModel<T> model) {
        if (model.data == null && model.rows != null) {
            model.data = model.rows;
        }
    }

    /** Turns the answer's data (as JSON text) into T. */
    public void parseResponse(String json) {
        hasLoaded = true;
        setData(GSON.fromJson(json, dataType()));
    }

    public void onSuccess(T data) {
    }

    public void onSuccess() {
    }

    public void onComplete() {
    }

    public void onComplete2() {
    }

    public void onEmpty() {
    }

    public void onError(Throwable e) {
        if (!silent) showMessage(e instanceof ApiException ? ((ApiException) e).msg : e.getMessage());
    }

    public void onError2(Throwable e) {
    }

    public void showMessage(String msg) {
        ToastUtil.show(MyApplication.appContext, msg);
    }

    /** The sign-in is no longer valid: the stored one is forgotten (callers then open the login). */
    public void logout() {
        AppPreferences.getInstance().clearAll();
    }

    /** Called by the request helper with the HTTP status and body of the answer. */
    void deliver(int status, String body) {
        BaseModel<T> model;
        try {
            model = parseModel(body);
        } catch (RuntimeException e) {
            fail(status == 200 ? e : new ApiException(status, e.getMessage()));
            return;
        }
        if (model == null) {
            fail(new ApiException(status, body));
            return;
        }
        if (model.code != 200) {
            fail(new ApiException(model.code, model.msg));
            return;
        }
        fillDataFromRows(model);
        parseResponse(GSON.toJson(model.data));
        succeed();
    }

    void succeed() {
        if (!answered && isEmpty(data)) {
            onEmpty();
            return;
        }
        onSuccess(data);
        onSuccess();
        onComplete();
        onComplete2();
    }

    void fail(Throwable e) {
        if (e instanceof ApiException && ((ApiException) e).code == 403) {
            logout();
        }
        onError(e);
        onError2(e);
    }

    BaseModel<T> parseModel(String body) {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        Type type = dataType();
        if (json.has("total") && json.get("total").isJsonPrimitive()) {
            state = json.get("total").getAsInt();
        }
        if (type == Void.class) {
            // No value to read, but an answer that carries data still counts as one.
            JsonElement data = json.remove("data"), rows = json.remove("rows");
            answered = !isNull(data) || !isNull(rows);
        }
        return GSON.fromJson(json, TypeToken.getParameterized(BaseModel.class, type).getType());
    }

    /** The T of the subclass that names it, or Object where none does. */
    protected Type dataType() {
        for (Class<?> c = getClass(); c != HttpListener.class && c != null; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) sup).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        return Object.class;
    }

    private static boolean isNull(JsonElement e) {
        return e == null || e.isJsonNull();
    }

    static boolean isEmpty(Object value) {
        return value == null
                || value instanceof Collection && ((Collection<?>) value).isEmpty()
                || value instanceof Map && ((Map<?, ?>) value).isEmpty()
                || value instanceof CharSequence && ((CharSequence) value).length() == 0
                || value.getClass().isArray() && Array.getLength(value) == 0;
    }

    /** A failed answer: getMessage() is the code the callers test ("401", "403", "409"). */
    public static class ApiException extends Exception {
        public final int code;
        public final String msg;

        public ApiException(int code, String msg) {
            super(String.valueOf(code));
            this.code = code;
            this.msg = msg;
        }
    }
}
