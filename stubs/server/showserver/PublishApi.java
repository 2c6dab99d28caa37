package showserver;

/**
 * Endpoints of publishing products and homepage photos.
 */
final class PublishApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
