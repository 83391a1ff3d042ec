/*
 * Stands in for the NCMB backend SDK (com.nifty.cloud.mb.core), which no registry reached here serves.
 * Written for this project from AppActivity's calls; the backend service is kept in memory (see NCMB).
 */
package com.nifty.cloud.mb.core;

import java.util.List;

public interface FindCallback<T>
{
    void done(List<T> results, NCMBException e);
}
