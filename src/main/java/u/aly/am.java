/*
 * Returns a new al on every call to a().
 */
package u.aly;

final class am implements gw {
	private am() {
	}

	am(byte b) {
		this();
	}

	@Override
	public final gv a() {
		return new al((byte) 0);
	}
}
