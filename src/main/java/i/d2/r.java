package i.d2;

import java.util.Arrays;
import java.util.List;

public class r {
    public static <T> List<T> a(T[] array) {
        return Arrays.asList(array);
    }
}
