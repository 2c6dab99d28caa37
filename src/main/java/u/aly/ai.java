/*
 * Holds one optional cu in field a and chooses how to serialize it. The static map e links the
 * class gx to factory ak, which gives the tagged form aj, and the class gy to factory am, which
 * gives the compact form al. a(gp) reads and b(gp) writes, each picking the form by protocol.s().
 * The metadata map b is built and registered with gb.a once, at class load.
 */
package u.aly;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class ai implements Serializable, Cloneable, fp {
	static final gt c = new gt("ControlPolicy");
	static final gm d = new gm("latent", (byte) 12, (short) 1);
	private static final Map      e;
	public static final Map b;
	/**
	 * Names the only optional field, LATENT.
	 */
	private an[]  f = new an[] { an.LATENT };
	public cu          a;

	static {
		e = new HashMap();
		e.put(gx.class, new ak((byte) 0));
		e.put(gy.class, new am((byte) 0));
		Map objapp = new EnumMap(an.class);
		objapp.put(an.LATENT, new gb("latent", (byte) 2, new gf(cu.class)));
		b = Collections.unmodifiableMap(objapp);
		gb.a(ai.class, b);
	}

	public final ai a(cu latent) {
		this.a = latent;
		return this;
	}

	public final boolean a() {
		return this.a != null;
	}

	public static void b() {
	}

	@Override
	public final void a(gp protocol) throws cn {
		((gw) e.get(protocol.s())).a().b(protocol, this);
	}

	@Override
	public final void b(gp protocol) throws cn {
		((gw) e.get(protocol.s())).a().a(protocol, this);
	}

	@Override
	public String toString() {
		// With a null, a() is false and the result is "ControlPolicy()".
		StringBuilder sb = new StringBuilder("ControlPolicy(");
		if (a()) {
			sb.append("latent:");
			if (this.a == null) {
				sb.append("null");
			} else {
				sb.append(this.a);
			}
		}
		return sb.append(")").toString();
	}

	/**
	 * Calls e() on the nested cu when one is present. aj calls this before writing and after
	 * reading.
	 */
	public final void c() {
		boolean isnul = this.a != null;
		if (isnul) {
			this.a.e();
		}
	}
}
