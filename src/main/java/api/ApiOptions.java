package api;

/**
 * Options handed to an API client; an implementation may carry none.
 */
public interface ApiOptions {
}
