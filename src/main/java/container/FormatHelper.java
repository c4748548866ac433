/*
 * Static helpers for putting two key-value pairs into a map and for joining three strings around
 * an int, plus an event callback that only casts its argument to Event.
 */
package container;

import mediaformat.FormatCallback;

import java.util.HashMap;

import mediautil.ResultSaver;

import events.Event;

public final class FormatHelper
    implements FormatCallback, ResultSaver.Action {
    /**
     * If obj and s are equal keys, the second put overwrites the first, leaving flag as the stored
     * value.
     */
    public static void putTwoEntries(int i, HashMap map, String obj, int flag, String s){
        map.put(obj, i);
        map.put(s, flag);
    }

    public static String concatenate(String first, int second, String third, String fourth){
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    @Override
    public void invoke(Object object) {
        Event event = (Event) object;
    }

}
