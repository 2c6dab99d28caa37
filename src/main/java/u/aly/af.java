/*
 * Writes and reads an ac in a compact, untagged form. Fields a and b are written bare and in
 * order, then a one-bit BitSet tells whether c follows. Reading mirrors this exact order, so both
 * sides must agree on it.
 */
package u.aly;

import java.util.BitSet;

final class af extends gy {
	private af() {
	}

	af(byte b) {
		this();
	}

	@Override
	public final void a(gp protocol, fp struct) throws dv {
		ac racs = (ac) struct;
		gu tuple = (gu) protocol;
		tuple.a(racs.a);
		tuple.a(racs.b);
		BitSet bitSet = new BitSet();
		if (racs.e()) {
			bitSet.set(0);
		}
		tuple.a(bitSet, 1);
		if (racs.e()) {
			tuple.a(racs.c);
		}
	}

	@Override
	public final void b(gp protocol, fp struct) throws dv {
		ac racs = (ac) struct;
		gu tuple = (gu) protocol;
		racs.a = tuple.m();
		racs.b();
		racs.b = tuple.m();
		racs.d();
		// Bit 0 set means a value for c follows; otherwise c is left unchanged.
		if (tuple.b(1).get(0)) {
			racs.c = tuple.m();
			racs.f();
		}
	}
}
