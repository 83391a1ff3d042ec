/*
 * Stands in for the NCMB backend SDK (com.nifty.cloud.mb.core), which no registry reached here serves.
 * Written for this project from AppActivity's calls; the backend service is kept in memory (see NCMB).
 */
package com.nifty.cloud.mb.core;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NCMBObject
{
    final String className;
    final Map<String, Object> fields = new HashMap<>();
    String objectId;
    Date createDate;
    Date updateDate;

    public NCMBObject(String className)
    {
        this.className = className;
    }

    public void put(String key, Object value)
    {
        fields.put(key, value);
    }

    public String getString(String key)
    {
        Object value = fields.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key)
    {
        Object value = fields.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String key)
    {
        return Boolean.TRUE.equals(fields.get(key));
    }

    public Date getDate(String key)
    {
        Object value = fields.get(key);
        return value instanceof Date ? (Date) value : null;
    }

    public String getObjectId()
    {
        return objectId;
    }

    public void setObjectId(String objectId)
    {
        this.objectId = objectId;
    }

    public Date getUpdateDate()
    {
        return updateDate;
    }

    /** Creates the record (no objectId yet) or merges this object's fields into the stored one. */
    public void saveInBackground(DoneCallback callback)
    {
        // Runs at once and calls the callback before returning, unlike the NCMB SDK, which saves
        // on a background thread; the tests depend on this to read results straight away.
        Date now = new Date();
        NCMBObject stored;
        try
        {
            Map<String, NCMBObject> table = NCMB.table(className);
            if (objectId == null)
            {
                stored = new NCMBObject(className);
                stored.objectId = UUID.randomUUID().toString();
                stored.createDate = now;
                table.put(stored.objectId, stored);
            }
            else
            {
                stored = stored(table);
            }
        }
        catch (NCMBException e)
        {
            callback.done(e);
            return;
        }
        stored.fields.putAll(fields);
        stored.updateDate = now;
        objectId = stored.objectId;
        createDate = stored.createDate;
        updateDate = now;
        callback.done(null);
    }

    public void fetchInBackground(FetchCallback<NCMBObject> callback)
    {
        try
        {
            copyFrom(stored(NCMB.table(className)));
        }
        catch (NCMBException e)
        {
            callback.done(null, e);
            return;
        }
        callback.done(this, null);
    }

    void copyFrom(NCMBObject other)
    {
        fields.clear();
        fields.putAll(other.fields);
        objectId = other.objectId;
        createDate = other.createDate;
        updateDate = other.updateDate;
    }

    private NCMBObject stored(Map<String, NCMBObject> table) throws NCMBException
    {
        NCMBObject stored = objectId == null ? null : table.get(objectId);
        if (stored == null)
        {
            throw new NCMBException("No " + className + " object with objectId " + objectId);
        }
        return stored;
    }
}
