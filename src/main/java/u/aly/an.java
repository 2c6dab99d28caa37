/*
 * Single-constant field enum for ai. LATENT has the name "latent", and its id is fixed at 1 by the
 * constructor, matching field 1 in ai.d and aj's read switch. The static block maps names to
 * constants.
 */
package u.aly;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public enum an implements ft {
	LATENT("latent");
	private static final Map b;
	private final short c;
	private final String d;

	static {
		b = new HashMap();
		Iterator iterator = EnumSet.allOf(an.class).iterator();
		while (iterator.hasNext()) {
			an controlPolicyField = (an) iterator.next();
			b.put(controlPolicyField.d, controlPolicyField);
		}
	}

	private an(String fieldName) {
		// Every constant gets id 1 whatever its name; with a single constant, no ids clash.
		this.c = 1;
		this.d = fieldName;
	}

	@Override
	public final short a() {
		return c;
	}
}
