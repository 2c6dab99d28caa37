/*
 * Writes and reads an ai with tagged fields. Writing emits the header ai.d and then lets the
 * nested cu write itself, but only when a is set. Reading loops over headers until a type code of
 * 0. For field 1 with type code 12 it builds a new cu and has it read itself; any other field is
 * skipped through gr.a.
 */
package u.aly;

final class aj extends gx {
	private aj() {
	}

	aj(byte b) {
		this();
	}

	@Override
	public final void a(gp protocol, fp struct) throws cn {
		ai controlPolicy = (ai) struct;
		controlPolicy.c();
		gt structDesc = ai.c;
		protocol.a();
		// Both conditions are the same null test, so a missing a writes an empty struct.
		boolean isControlPolicyMatch = controlPolicy.a != null && controlPolicy.a();
		if (isControlPolicyMatch) {
			protocol.a(ai.d);
			controlPolicy.a.b(protocol);
		}
		protocol.c();
		protocol.b();
	}

	@Override
	public final void b(gp protocol, fp struct) throws cn {
		ai controlPolicy = (ai) struct;
		protocol.d();
		while (true) {
			gm field = protocol.f();
			if (field.b == 0) {
				break;
			}
			// Only field 1 is recognised. Every other field, or field 1 with a different type
			// code, is skipped.
			switch (field.c) {
			case 1:
				if (field.b == 12) {
					controlPolicy.a = new cu();
					controlPolicy.a.a(protocol);
					ai.b();
				} else {
					gr.a(protocol, field.b);
				}
				break;
			default:
				gr.a(protocol, field.b);
			}
		}
		protocol.e();
		controlPolicy.c();
	}
}
