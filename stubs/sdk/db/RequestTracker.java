// Stand-in for the interface of something that records a request in a copy of its tracking state.
package db;

import core.Request;

import trackers.Trackers;

public interface RequestTracker {

    Trackers trackRequest(Request request);
}
