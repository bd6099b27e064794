/*
 * Gson type adapter that reads booleans without ever failing. JSON null, and any token nextBoolean
 * rejects, become false. Writing emits the value's text as a JSON string, and null is written as
 * "false".
 */
package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            if (value == null){
                out.value(String.valueOf(false));
            }else {
                out.value(String.valueOf(value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Boolean read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL){
                in.nextNull();
                return false;
            }
            // Only a real boolean token passes; a quoted "true" is a string token, so nextBoolean
            // throws and the result is false.
            return in.nextBoolean();
        }catch (Exception e){
            try {
                // Consumes the rejected value so the reader is positioned at the next field and
                // the surrounding parse can continue.
                in.skipValue();
            }catch (Exception ignored){
            }
            return false;
        }
    }
}
