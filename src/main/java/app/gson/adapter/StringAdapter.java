package app.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads never throw: a null or unreadable value yields "". A null field is written as "".
 */
public class StringAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        try {
            if (value == null){
                out.value(String.valueOf(""));
            }else {
                out.value(String.valueOf(value));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String read(JsonReader in)  {
        try {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return "";
            }
            // nextString returns a number as its text, so 12 reads as "12". Booleans, objects and
            // arrays throw and read as "".
            return in.nextString();
        }catch (Exception e){
            try {
                in.skipValue();
            }catch (Exception ignored){
            }
            return "";
        }
    }
}
