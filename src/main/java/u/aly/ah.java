/*
 * Lists the three fields of the request-count struct, each with a short id of 1, 2 or 3 and a
 * name. These ids match the cases in ad's read switch. The static block indexes the constants by
 * name in d, and a() returns the id.
 */
package u.aly;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public enum ah implements ft {
	SUCCESSFUL_REQUESTS((short) 1,	"successful_requests"), 
	FAILED_REQUESTS((short) 2, "failed_requests"), 
	LAST_REQUEST_SPENT_MS((short) 3, "last_request_spent_ms");

	private static final Map d;
	private final short e;
	private final String f;
	
	static{
          // d is filled once, at class load, from every constant, keyed by its name.
          d = new HashMap();
          Iterator iterator = EnumSet.allOf(ah.class).iterator();
          while(iterator.hasNext()){
              ah field = (ah)iterator.next();
              d.put(field.f, field);
          }
    }
	
    private ah(short thriftId, String fieldName){
        this.e = thriftId;
        this.f = fieldName;
    }

	@Override
	public final short a() {
		return e;
	}
}
