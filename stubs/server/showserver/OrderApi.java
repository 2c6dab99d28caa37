package showserver;

/**
 * Endpoints of orders and payment.
 */
final class OrderApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
