package app.network.api;

/**
 * Holds the request helper; MyApplication calls init with the API base that relative paths are
 * resolved against.
 */
public class ApiManager {
    private static ApiManager instance;
    private final RequestHelper requestHelper;

    private ApiManager(String baseUrl) {
        requestHelper = new RequestHelper(baseUrl);
    }

    public static void init(String baseUrl) {
        instance = new ApiManager(baseUrl);
    }

    public static ApiManager getInstance() {
        return instance;
    }

    public RequestHelper getRequestHelper() {
        return requestHelper;
    }
}
