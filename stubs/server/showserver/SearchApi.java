package showserver;

/**
 * Endpoints of rankings and search.
 */
final class SearchApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
