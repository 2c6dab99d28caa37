// Stand-in for the WeChat SDK (no such class in the real one): the stand-in's payment switch.
// A PayReq is answered unpaid (errCode -2, user cancelled) unless a test's own call sets
// answerPaid(true); nothing in the app may call it.
package com.tencent.mm.sdk.modelpay;

public final class PayStandIn {
	private static volatile boolean	paid;

	private PayStandIn() {}

	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public static boolean answersPaid() {
		return paid;
	}
}
