/*
 * Stands in for the NCMB backend SDK (com.nifty.cloud.mb.core), which no registry reached here serves.
 * Written for this project from AppActivity's calls; the backend service is kept in memory (see NCMB).
 * The backend itself is a plain stand-in: one table of records a class, kept for the life of the process.
 */
package com.nifty.cloud.mb.core;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NCMB
{
    private static String applicationKey;
    private static String clientKey;

    private static final Map<String, Map<String, NCMBObject>> backend = new HashMap<>();

    public static void initialize(Context context, String applicationKey, String clientKey)
    {
        // The keys are only tested for null here, unlike the NCMB SDK, which signs each request to
        // the service with them.
        NCMB.applicationKey = applicationKey;
        NCMB.clientKey = clientKey;
    }

    /** The stored records of a class, by objectId; a request made before initialize fails. */
    static Map<String, NCMBObject> table(String className) throws NCMBException
    {
        if (applicationKey == null || clientKey == null)
        {
            throw new NCMBException("NCMB.initialize has not been called");
        }
        return backend.computeIfAbsent(className, name -> new LinkedHashMap<>());
    }
}
