package com.zallevik.tigerobo.tigerobobaselib.bus;

import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Token messages between screens and view models: a recipient registers an action under a
 * token, send(token) runs every action of that token, unregister drops all of a recipient's.
 */
public class Messenger {

    private static final Messenger DEFAULT = new Messenger();
    private final List<Object[]> entries = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object recipient, Object token, BindingAction action) {
        entries.add(new Object[]{recipient, token, action});
    }

    public void send(Object token) {
        List<Object[]> matched = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : entries) {
                if (entry[1].equals(token)) {
                    matched.add(entry);
                }
            }
        }
        for (Object[] entry : matched) {
            ((BindingAction) entry[2]).call();
        }
    }

    public synchronized void unregister(Object recipient) {
        for (Iterator<Object[]> it = entries.iterator(); it.hasNext(); ) {
            if (it.next()[0] == recipient) {
                it.remove();
            }
        }
    }
}
