// Stand-in for the transport runtime's upload worker (the name its callers use): i is the event
// store it cleans up.
package o4;

import scheduling.EventStore;

public class o_2 {

    public final EventStore i;

    public o_2(EventStore store) {
        this.i = store;
    }
}
