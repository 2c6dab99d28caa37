package showserver;

/**
 * Endpoints of messages.
 */
final class MessageApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
