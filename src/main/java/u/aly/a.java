/*
 * Subclasses supply a raw value through g(), and a() records each change of that value under this
 * object's name c. a() cleans the value, treating blank, "0" and "unknown" in any case as absent.
 * When the cleaned value differs from what the current bn returns from a(), a() updates that bn
 * and appends a bh entry to list d, which holds at most 10 entries. a(bt) reloads the bn and the
 * matching bh entries from a bt, e() returns the list and f() clears it.
 */
package u.aly;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class a {
	private final String c;
	private bn         e;
	private List       d;
	/**
	 * The cap on list d, applied in a().
	 */
	private final int  a  = 10;
	/**
	 * The limit used by c().
	 */
	private final int  b = 20;

	public a(String name) {
		c = name;
	}

	public final boolean a() {
		bn      session  = this.e;
		String  sessionId;
		int     n1;
		String string;
		boolean changed = false;
		
		if (null == session) {
			sessionId = null;
		} else {
			sessionId = session.a();
		}
		if (null == session){
			n1 = 0;
		} else {
			n1 = session.f();
		}
		string = g();
		if (string != null) {
			string = string.trim();
			// For example, " Unknown " trims and lowercases to "unknown" and becomes null, so no
			// change is recorded.
			if (string.length() == 0 || "0".equals(string) || "unknown".equals(string.toLowerCase(Locale.US))) {
				string = null;
			}
		}
		// If the value is absent or unchanged, a() returns false and leaves e and d untouched.
		if (string != null && !string.equals(sessionId)) {
			if (null == session) {
				session = new bn();
			}
			session.a(string);
			session.a(System.currentTimeMillis());
			// The bn receives its previous f() value plus one, or 1 when no bn existed before.
			int n2 = n1 + 1;
			session.a(n2);
			bh retporttemp = new bh();
			retporttemp.a(c);
			retporttemp.c(string);
			retporttemp.b(sessionId);
			retporttemp.a(session.c());
			if (d == null) {
				d = new ArrayList(2);
			}
			d.add(retporttemp);
			// Adding an 11th entry removes the one at index 0, so d keeps the newest 10.
			if (d.size() > a) {
				d.remove(0);
			}
			this.e = session;
			changed = true;
		}
		return changed;
	}

	public abstract String g();

	public final String b() {
		return c;
	}

	public final boolean c() {
		// True when there is no bn or its f() is at most 20. For example, 20 gives true and 21
		// gives false.
		return e == null || e.f() <= b;
	}

	public final bn d() {
		return e;
	}

	public final List e() {
		return d;
	}

	public final void f() {
		d = null;
	}

	public final void a(bt headerLis) {
		// The bn is replaced outright by the one stored under this name in the bt's map.
		e = (bn) headerLis.a().get(c);
		List reportsinheader = headerLis.c();

		if (reportsinheader != null && reportsinheader.size() > 0) {
			if (d == null) {
				d = new ArrayList();
			}
			bh reportinheader;
			for (Iterator iterator = reportsinheader.iterator(); iterator.hasNext();) {
				reportinheader = (bh) iterator.next();
				// Only entries whose a field equals this name are appended. No cap of 10 is
				// applied here.
				if (c.equals(reportinheader.a)) {
					d.add(reportinheader);
				}
			}
		}
	}
}
