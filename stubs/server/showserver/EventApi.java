package showserver;

/**
 * Endpoints of the event and its contestants.
 */
final class EventApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
