package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads never throw: a null, a fraction or an out-of-range value yields 0. Writes emit a quoted
 * string, e.g. "7".
 */
public class IntegerAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            if (value == null){
                out.value(String.valueOf(0));
            }else {
                out.value(String.valueOf(value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Integer read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL){
                in.nextNull();
                return 0;
            }
            // For example, 1.5 or 3000000000 make nextInt throw and read as 0, while "42" parses
            // to 42.
            return in.nextInt();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0;
        }
    }
}
