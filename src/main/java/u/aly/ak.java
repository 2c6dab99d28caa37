/*
 * Returns a new aj on every call to a().
 */
package u.aly;

final class ak implements gw {
	private ak() {
	}

	ak(byte b) {
		this();
	}

	@Override
	public final gv a() {
		return new aj((byte) 0);
	}
}
