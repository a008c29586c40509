/*
 * Decides whether an event name matches a content object's triggers. `test` ignores `kind` and
 * checks a foreground shortcut first, then each trigger condition in turn. `m` throws for every
 * `kind`, with the event name and code 13.
 */
package app.dispatch;

import K8.d_2;
import i6.m_2;

/**
 * Checks whether an event name is among the triggers of the given content.
 */
public final class EventTriggerFilter implements d_2, m_2 {
    
    public final int kind;
	public final String eventName;

    public EventTriggerFilter( String eventName, int kind){
        this.kind = kind;
		this.eventName = eventName;
    }

    @Override
    public Object m(){
        switch(kind){
            case 1:
            default:
                throw new g6.o_2(eventName, 13);
        }
    }

    @Override
    public boolean test(Object value){
        switch(kind){
            default:
                n6.c_2 content = (n6.c_2) value;
		String event = eventName;

		// The "ON_FOREGROUND" event passes as soon as `content.q()` holds, before any trigger is
		// scanned.
		if(event.equals("ON_FOREGROUND") && content.q()){
			return true;
		}

		// A condition matches on either of its two names, and the first match ends the scan; an
		// empty trigger list falls through to false.
		for(G5.j condition : content.t()){
			String triggerName = condition.o().toString();
			String eventTriggerName = condition.n().o();
			if(triggerName.equals(event) || eventTriggerName.equals(event)){
				c2.a_2.n("The event " + event + " is contained in the list of triggers");
				return true;
			}
		}
		
		return false;
        }
    }
}
