package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads never throw: a null or unparsable value yields 0.0. Writes emit the number as a quoted
 * JSON string, e.g. "1.5".
 */
public class DoubleAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            if (value == null){
                out.value(String.valueOf(0.0));
            }else {
                out.value(String.valueOf(value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Double read(JsonReader in) {
        try {
            if (in.peek() == JsonToken.NULL){
                in.nextNull();
                return 0.0;
            }
            // nextDouble also parses a quoted number, so "2.5" and 2.5 both read as 2.5.
            return in.nextDouble();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return 0.0;
        }
    }
}
