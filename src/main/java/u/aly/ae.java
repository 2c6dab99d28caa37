/*
 * Returns a new ad on every call to a().
 */
package u.aly;

final class ae implements gw {
	private ae() {
	}

	ae(byte b) {
		this();
	}

	@Override
	public final gv a() {
		return new ad((byte) 0);
	}
}
