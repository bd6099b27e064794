package app.text;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceMatcher {
    /** Start indexes of every match of the pattern regex in content. */
    public static List<Integer> findAll(String regex, String content) {
        List<Integer> indexes = new ArrayList<>();
        Matcher m = Pattern.compile(regex).matcher(content);
        while (m.find()) {
            indexes.add(m.start());
        }
        return indexes;
    }
}
