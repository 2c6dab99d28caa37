package showserver;

/**
 * Endpoints of a user's page, my page and uploads.
 */
final class UserApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
