package showserver;

/**
 * Endpoints of news.
 */
final class NewsApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
