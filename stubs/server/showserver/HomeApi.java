package showserver;

/**
 * Endpoints of the home feed and carousels.
 */
final class HomeApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
