/*
 * Returns a new z on every call to a().
 */
package u.aly;

final class aa implements gw {
	private aa() {
	}

	aa(byte b) {
		this();
	}

	@Override
	public final gv a() {
		return new z((byte) 0);
	}
}
