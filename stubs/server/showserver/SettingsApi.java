package showserver;

/**
 * Endpoints of editing my profile and account.
 */
final class SettingsApi {

	static void register(final ShowServer server) {
		final Store store = server.store;
	}
}
