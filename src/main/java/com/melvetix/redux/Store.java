/*
 * Process-wide singleton holding the registered reducers, the subscribed listeners and the latest
 * state per reducer identifier. Reducers and listeners may be added or removed at any time, and
 * getState reads the last stored state without dispatching.
 */
package com.melvetix.redux;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs each action through the reducers in the order they were added, keeps every returned state
 * under its reducer's identifier, then hands the new states to the subscribers on the
 * dispatching thread.
 */
public class Store {

    public interface StateListener {
        void onStateChange(IState state);
    }

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final Store instance = new Store();

    /**
     * Copy-on-write lists let reducers and listeners be added or removed from inside a dispatch
     * without disturbing the loop in progress.
     */
    private final List<Reduce> reduces = new CopyOnWriteArrayList<Reduce>();
    private final List<StateListener> listeners = new CopyOnWriteArrayList<StateListener>();
    /**
     * Holds only the latest state per identifier; reducers sharing an identifier overwrite each
     * other's entry.
     */
    private final Map<String, IState> states = new ConcurrentHashMap<String, IState>();

    private Store() {
    }

    public static Store getInstance() {
        return instance;
    }

    public void dispatch(Action action) {
        List<IState> changed = new ArrayList<IState>();
        for (Reduce reduce : reduces) {
            // A null result means this reducer ignores the action; its stored state stays
            // unchanged.
            IState state = reduce.handleAction(action);
            if (state != null) {
                states.put(reduce.getIdentifier(), state);
                changed.add(state);
            }
        }
        // When no reducer produced a state, no listener is called at all.
        if (changed.isEmpty()) {
            return;
        }
        // Listeners added or removed while states are being delivered take effect from the next
        // dispatch.
        List<StateListener> snapshot = new ArrayList<StateListener>(listeners);
        // Delivery runs state by state in reducer order, each to every listener; two changed
        // states and three listeners make six calls.
        for (IState state : changed) {
            for (StateListener listener : snapshot) {
                listener.onStateChange(state);
            }
        }
    }

    /**
     * Returns null for an identifier that never produced a state or whose state was removed.
     */
    public IState getState(String identifier) {
        return states.get(identifier);
    }

    /**
     * Nothing checks for duplicates; a reducer added twice handles each action twice.
     */
    public void addReduce(Reduce reduce) {
        reduces.add(reduce);
    }

    public void addReduces(Reduce... reduces) {
        for (Reduce reduce : reduces) {
            addReduce(reduce);
        }
    }

    public void removeReduce(Reduce reduce) {
        // Keeps the reducer's last state, so getState still returns it after removal.
        reduces.remove(reduce);
    }

    public void removeReduceAndState(Reduce reduce) {
        reduces.remove(reduce);
        states.remove(reduce.getIdentifier());
    }

    public void subscribe(StateListener listener) {
        listeners.add(listener);
    }

    public void unsubscribe(StateListener listener) {
        listeners.remove(listener);
    }
}
