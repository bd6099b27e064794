/*
 * Gson type adapter that reads longs without ever failing. JSON null and unreadable values become
 * 0, and writing emits the value's text as a JSON string, with null written as "0".
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            if (value == null){
                out.value(String.valueOf(0L));
            }else {
                out.value(String.valueOf(value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Long read(JsonReader in)  {
        try {
            if (in.peek() == JsonToken.NULL){
                in.nextNull();
                return 0L;
            }
            // nextLong also parses numeric strings, so "42" yields 42, but 1.5 or an object
            // throws, the value is skipped and 0 is returned.
            return in.nextLong();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0L;
        }
    }
}
