/*
 * Lazily builds one shared Gson with custom adapters for Integer, String, Double and Long. Every
 * caller of getGson gets the same instance.
 */
package app.gson.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson解析异常处理
 */

public class GsonProvider {

    /**
     * Null until the first getGson call builds the instance.
     */
    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            synchronized (GsonProvider.class) {
                if (gson == null) {
                    // Boxed and primitive classes are registered separately because Gson matches
                    // them as distinct types; without int.class, for example, int fields would
                    // bypass IntegerAdapter.
                    gson = new GsonBuilder()
                            .registerTypeAdapter(Integer.class, new IntegerAdapter())
                            .registerTypeAdapter(int.class, new IntegerAdapter())
                            .registerTypeAdapter(String.class, new StringAdapter())
                            .registerTypeAdapter(Double.class, new DoubleAdapter())
                            .registerTypeAdapter(double.class, new DoubleAdapter())
                            .registerTypeAdapter(Long.class, new LongAdapter())
                            .registerTypeAdapter(long.class, new LongAdapter())
                            .create();
                }
            }
        }
        return gson;
    }

}
