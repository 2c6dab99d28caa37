/*
 * Writes and reads an ai in compact form. A one-bit set flags whether a is present, and a follows
 * only when it is. Reading builds a new cu only when bit 0 is set, and leaves a unchanged
 * otherwise.
 */
package u.aly;

import java.util.BitSet;

final class al extends gy {
	private al() {
	}

	al(byte b) {
		this();
	}

	@Override
	public final void a(gp protocol, fp struct) throws cn {
		ai controlPolicy = (ai) struct;
		gu tuple = (gu) protocol;
		BitSet bitSet = new BitSet();
		if (controlPolicy.a()) {
			bitSet.set(0);
		}
		tuple.a(bitSet, 1);
		if (controlPolicy.a()) {
			controlPolicy.a.b(tuple);
		}
	}

	@Override
	public final void b(gp protocol, fp struct) throws cn {
		ai controlPolicy = (ai) struct;
		gu tuple = (gu) protocol;
		if (tuple.b(1).get(0)) {
			controlPolicy.a = new cu();
			controlPolicy.a.a(tuple);
			ai.b();
		}
	}
}
