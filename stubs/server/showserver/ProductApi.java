package showserver;

/**
 * Endpoints of products and their lists.
 */
final class ProductApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
