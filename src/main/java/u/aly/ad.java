/*
 * Writes and reads an ac with each field tagged. Writing always sends fields a and b, and sends c
 * only when e() is true; each field is preceded by its descriptor from ac. Reading loops over
 * field headers, stores fields 1 to 3 when their type code is 8, and skips everything else through
 * gr.a. It then requires fields 1 and 2 to have been seen.
 */
package u.aly;

final class ad extends gx {
	private ad() {
	}

	ad(byte b) {
		this();
	}

	@Override
	public final void a(gp protocol, fp struct) throws dv {
		ac racs = (ac) struct;
		ac.g();
		gt structDesc = ac.e;
		protocol.a();
		protocol.a(ac.f);
		protocol.a(racs.a);
		protocol.a(ac.g);
		protocol.a(racs.b);
		// The third field is optional and is written only when e() reports it.
		if (racs.e()) {
			protocol.a(ac.h);
			protocol.a(racs.c);
		}
		protocol.c();
		protocol.b();
	}

	@Override
	public final void b(gp protocol, fp struct) throws cn {
		ac racs = (ac) struct;
		protocol.d();

		while (true) {
			gm field = protocol.f();
			// A header with type code 0 ends the field loop.
			if (field.b == 0) {
				break;
			}
			switch (field.c) {
				case 1:
					if (field.b == 8) {
						racs.a = protocol.m();
						racs.b();
					} else {
						// A known id with an unexpected type code is skipped, not stored, so
						// reading continues.
						gr.a(protocol, field.b);
					}
					break;
				case 2:
					if (field.b == 8) {
						racs.b = protocol.m();
						racs.d();
					} else {
						gr.a(protocol, field.b);
					}
					break;
				case 3:
					if (field.b == 8) {
						racs.c = protocol.m();
						racs.f();
					} else {
						gr.a(protocol, field.b);
					}
					break;
				// Unknown field ids are skipped, so data carrying extra fields still reads.
				default:
					gr.a(protocol, field.b);
					break;
			}
		}
		protocol.e();
		// Only fields 1 and 2 are checked; a missing field 3 raises nothing.
		if (!racs.a()) {
			throw new dh("Required field \'successful_requests\' was not found in serialized data! Struct: " + toString());
		}
		if (!racs.c()) {
			throw new dh("Required field \'failed_requests\' was not found in serialized data! Struct: " + toString());
		}
		ac.g();
	}
}
