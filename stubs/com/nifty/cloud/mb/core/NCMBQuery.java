/*
 * Stands in for the NCMB backend SDK (com.nifty.cloud.mb.core), which no registry reached here serves.
 * Written for this project from AppActivity's calls; the backend service is kept in memory (see NCMB).
 */
package com.nifty.cloud.mb.core;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class NCMBQuery<T extends NCMBObject>
{
    private final String className;
    private final List<Predicate<NCMBObject>> conditions = new ArrayList<>();
    private Comparator<NCMBObject> order = (a, b) -> 0;
    private int limit = Integer.MAX_VALUE;

    public NCMBQuery(String className)
    {
        this.className = className;
    }

    public void whereEqualTo(String key, Object value)
    {
        conditions.add(o -> Objects.equals("objectId".equals(key) ? o.objectId : o.fields.get(key), value));
    }

    public void whereGreaterThan(String key, Object value)
    {
        double bound = ((Number) value).doubleValue();
        conditions.add(o ->
        {
            Double number = number(o, key);
            return number != null && number > bound;
        });
    }

    /** Numeric order, highest first; records without the field come last. */
    public void addOrderByDescending(String key)
    {
        order = order.thenComparing(o -> number(o, key), Comparator.nullsLast(Comparator.<Double>reverseOrder()));
    }

    public void setLimit(int limit)
    {
        this.limit = limit;
    }

    /** Hands new copies of at most the limit of matching records. */
    @SuppressWarnings("unchecked")
    public void findInBackground(FindCallback<T> callback)
    {
        // Like saving, finding and counting here finish and call back before returning, where the
        // NCMB SDK runs them on a background thread.
        List<T> results;
        try
        {
            results = matching().sorted(order).limit(limit).map(stored ->
            {
                NCMBObject copy = new NCMBObject(className);
                copy.copyFrom(stored);
                return (T) copy;
            }).collect(Collectors.toList());
        }
        catch (NCMBException e)
        {
            callback.done(null, e);
            return;
        }
        callback.done(results, null);
    }

    /** Hands the number of matching records, whatever the limit. */
    public void countInBackground(CountCallback callback)
    {
        int count;
        try
        {
            count = (int) matching().count();
        }
        catch (NCMBException e)
        {
            callback.done(0, e);
            return;
        }
        callback.done(count, null);
    }

    private Stream<NCMBObject> matching() throws NCMBException
    {
        return NCMB.table(className).values().stream()
                .filter(o -> conditions.stream().allMatch(condition -> condition.test(o)));
    }

    private static Double number(NCMBObject o, String key)
    {
        Object value = o.fields.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : null;
    }
}
