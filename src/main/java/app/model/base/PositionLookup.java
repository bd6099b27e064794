package app.model.base;

import java.util.HashMap;
import java.util.Map;

/**
 * The position dictionary (position id -> name) fetched after sign-in.
 */
public class PositionLookup {
    private static Map<Integer, String> positionDictionary = new HashMap<>();

    public static void setPositionDictionary(Map<Integer, String> map) {
        positionDictionary = map;
    }

    /** The position's name, "" when the id is unknown. */
    public static String getPositionName(int positionId) {
        String name = positionDictionary.get(positionId);
        return name == null ? "" : name;
    }
}
