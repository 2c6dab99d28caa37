/*
 * Returns a new af on every call to a().
 */
package u.aly;

final class ag implements gw {
	private ag() {
	}

	ag(byte b) {
		this();
	}

	@Override
	public final gv a() {
		return new af((byte) 0);
	}
}
